/*
 * Adds a single long styleId to DBaseCommParam, whose constructor receives the given Context;
 * styleId reads 0 until setStyleId assigns it.
 */
package com.ixsafen.dznews.mvp.model.entity.main.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class FooterParams extends DBaseCommParam {
    private long styleId;

    public FooterParams(Context context) {
        super(context);
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }
}
