/*
 * Request parameter that adds a string contentId to the DBaseCommParam base, which is built from a
 * Context.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * @describe 云岭资讯详情参数
 */

public class BLNewDetailParam extends DBaseCommParam {
    private String contentId;
    public BLNewDetailParam(Context context) {
        super(context);
    }
    /**
     * Returns this so the call can be chained straight after construction.
     */
    public BLNewDetailParam contentId(String contentId){
        this.contentId = contentId;
        return this;
    }




}
