/*
 * Adds a search key string to the DBaseCommParam base.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * @describe 搜索地方新闻
 */

public class SearchLocalParam extends DBaseCommParam {
    private String key;

    public SearchLocalParam(Context context) {
        super(context);
    }

    /**
     * Stores the key as given, with no trimming or empty check.
     */
    public SearchLocalParam key(String key){
        this.key = key;
        return this;
    }
}
