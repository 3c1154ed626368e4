/*
 * Holds a content id and an operation-type string for a request, on top of the common fields the
 * DBaseCommParam constructor fills from the Context.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class CollectionParam extends DBaseCommParam {

    private long contentId;
    private String operType;

    /**
     * The two-argument form fixes operType to "4". Use the three-argument constructor or
     * setOperType for any other value.
     */
    public CollectionParam(Context context,long contentId) {
        super(context);
        this.contentId = contentId;
        this.operType = "4";
    }

    public CollectionParam(Context context,long contentId, String operType) {
        super(context);
        this.contentId = contentId;
        this.operType = operType;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

}
