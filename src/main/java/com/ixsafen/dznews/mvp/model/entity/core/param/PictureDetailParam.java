/*
 * Adds a string contentId, set by a chainable method, to the DBaseCommParam base.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * @describe 图集详情
 */

public class PictureDetailParam extends DBaseCommParam {
    public PictureDetailParam(Context context) {
        super(context);
    }
    private String contentId;

    /**
     * contentId stays null if this method is never called.
     */
    public PictureDetailParam contentId(String contentId){
        this.contentId = contentId;
        return this;
    }
}
