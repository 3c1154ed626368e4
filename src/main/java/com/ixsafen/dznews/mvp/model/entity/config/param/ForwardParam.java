/*
 * Holds the parameters of a forward request: a content id, a channel and an object type. These sit
 * on top of the context-based fields of DBaseCommParam, next to a set of bit-flag constants for
 * share targets.
 */
package com.ixsafen.dznews.mvp.model.entity.config.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class ForwardParam extends DBaseCommParam {
    /**
     * Each flag is a distinct power of two, so several can be OR-ed into one int mask and tested
     * back with mask & flag; for example 0x1 | 0x20 gives 0x21.
     */
    public static final int FORWORD_2_WEIBO = 0x1;
    public static final int FORWORD_2_WECHART_CIRCLE = 0x2;
    public static final int FORWORD_2_WECHART_FRIEND = 0x4;
    public static final int FORWORD_2_WECHART_SMS = 0x8;
    public static final int FORWORD_2_QQ_FRIEND = 0x10;
    public static final int FORWORD_2_QQ_ZONE = 0x20;
    public static final int FORWORD_2_EMAIL = 0x40;


    private long contentId = 0;

    private int channel;
    private long objType;

    /**
     * Leaves contentId at 0, and channel and objType at Java's default 0, until the setters are
     * called.
     */
    public ForwardParam(Context context) {
        super(context);
    }

    public ForwardParam(Context context, long contentId, int channel, long objType) {
        super(context);
        this.contentId = contentId;
        this.channel = channel;
        this.objType = objType;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public long getObjType() {
        return objType;
    }

    public void setObjType(long objType) {
        this.objType = objType;
    }
}
