/*
 * Describes one operation by its object type, its action and its content id. All three are set by
 * chainable methods on top of the DBaseCommParam base, and the fields are public, so they can also
 * be assigned directly.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class PraiseParam extends DBaseCommParam {
    /**
     * Type and action constants go into separate fields, so TYPE_CONTENT and ACTION_UP both being
     * 1 does not clash; the action values are 1, 2, 4 and 16.
     */
    public static final int TYPE_CONTENT = 0x01;
    public static final int TYPE_COMMENT = 0x02;
    public static final int ACTION_UP = 0x01;
    public static final int ACTION_DOWN = 0x02;
    public static final int ACTION_COLLECT = 0b00000100;
    public static final int ACTION_CANCEL_COLLECT = 0b00010000;
    /**
     * The default of 0 matches none of the constants, so an unset field can be told apart from any
     * named type or action.
     */
    public int objType = 0;
    public int operType = 0;
    public long contentId = 0;

    public PraiseParam(Context context) {
        super(context);
    }


    public PraiseParam objType(int objType){
        this.objType = objType;
        return this;
    }
    public PraiseParam operType(int operType){
        this.operType = operType;
        return this;
    }
    public PraiseParam contentId(long contentId){
        this.contentId = contentId;
        return this;
    }

}
