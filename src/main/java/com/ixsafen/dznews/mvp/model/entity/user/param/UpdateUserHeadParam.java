/*
 * Carries an avatar string for a request; avatar() stores the value unchanged and returns this,
 * leaving the field null if it is never called.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class UpdateUserHeadParam extends DBaseCommParam {

    private String avatar;

    public UpdateUserHeadParam(Context context) {
        super(context);
    }

    public UpdateUserHeadParam avatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

}
