/*
 * Carries a single password field, which password() fills with MD5.get32MD5Str of the given text
 * rather than the text itself, returning this for chaining.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.dravator.xinhuasdk.utils.MD5;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class UpdatePasswordParam extends DBaseCommParam {
    private String password;

    public UpdatePasswordParam(Context context) {
        super(context);
    }

    public UpdatePasswordParam password(String password) {
        this.password = MD5.get32MD5Str(password);
        return this;
    }
}
