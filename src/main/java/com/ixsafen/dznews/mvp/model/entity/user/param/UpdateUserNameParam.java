/*
 * Carries a user name for a request; userName() stores it unchanged and returns this, so it can
 * follow the constructor in one expression.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class UpdateUserNameParam extends DBaseCommParam {
    private String userName;

    public UpdateUserNameParam(Context context) {
        super(context);
    }

    public UpdateUserNameParam userName(String userName) {
        this.userName = userName;
        return this;
    }

}
