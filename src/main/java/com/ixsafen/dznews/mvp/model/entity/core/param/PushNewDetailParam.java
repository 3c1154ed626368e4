/*
 * Adds a string contentId to the DBaseCommParam base.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class PushNewDetailParam extends DBaseCommParam {

    private String contentId;
    public PushNewDetailParam(Context context) {
        super(context);
    }

    /**
     * Returns this for chaining; contentId stays null until this method is called.
     */
    public PushNewDetailParam contentId(String contentId){
        this.contentId = contentId;
        return this;
    }



}
