/*
 * A DBaseCommParam with a search key and a page number, both set by chaining methods that return
 * this, as in new SearchParam(ctx).key(k).pageNo(1). No getters are declared.
 */
package com.ixsafen.dznews.mvp.model.entity.search;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class SearchParam extends DBaseCommParam {
    private String key;
    private int pageNo;

    public SearchParam(Context context) {
        super(context);
    }

    public SearchParam key(String key) {
        this.key = key;
        return this;
    }

    public SearchParam pageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }
}
