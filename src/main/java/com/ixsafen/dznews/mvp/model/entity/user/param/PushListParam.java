/*
 * Carries a page number for a request; pageNo() returns this for chaining, and the field stays 0
 * if it is never called.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class PushListParam extends DBaseCommParam {
    private int pageNo;

    public PushListParam(Context context) {
        super(context);
    }

    public PushListParam pageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }
}
