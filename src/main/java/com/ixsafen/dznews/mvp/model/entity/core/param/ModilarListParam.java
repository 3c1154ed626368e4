/*
 * Adds a single modilarId to the DBaseCommParam base.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * @describe 云岭资讯栏目列表参数
 */

public class ModilarListParam extends DBaseCommParam {
    private long modilarId;


    public ModilarListParam(Context context) {
        super(context);
    }


    /**
     * Chainable setter; if it is never called, modilarId stays 0.
     */
    public ModilarListParam modilarId(long modilarId) {
        this.modilarId = modilarId;
        return this;
    }


}
