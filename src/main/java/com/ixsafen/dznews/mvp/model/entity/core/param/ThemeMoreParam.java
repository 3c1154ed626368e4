/*
 * Adds typeId and pageNo to the DBaseCommParam base.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * @describe 更多专题参数
 */

public class ThemeMoreParam extends DBaseCommParam {

    private long typeId;
    private int pageNo;

    public ThemeMoreParam(Context context) {
        super(context);
    }

    /**
     * Both setters return this, so typeId(2).pageNo(1) builds the request in one expression; any
     * value left unset stays 0.
     */
    public ThemeMoreParam typeId(long typeId) {
        this.typeId = typeId;
        return this;
    }

    public ThemeMoreParam pageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }




}
