/*
 * Adds a string contentId to the DBaseCommParam base.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class VideoDetailParam extends DBaseCommParam {
    public VideoDetailParam(Context context) {
        super(context);
    }
    private String contentId;


    /**
     * Returns this for chaining; contentId stays null until this method is called.
     */
    public VideoDetailParam contentId(String contentId){
        this.contentId = contentId;
        return this;
    }
}
