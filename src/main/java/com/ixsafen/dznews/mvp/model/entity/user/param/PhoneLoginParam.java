/*
 * Builds login request parameters through chained setters that each return the same instance. The
 * password setter stores MD5.get32MD5Str of its argument rather than the text itself.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.dravator.xinhuasdk.utils.MD5;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class PhoneLoginParam extends DBaseCommParam {
    private String account;
    private String password;
    /**
     * Stays 0 unless accountType() is called, since an int field defaults to zero.
     */
    private int accountType;
    private String openId;

    public PhoneLoginParam(Context context) {
        super(context);
    }

    public PhoneLoginParam account(String account) {
        this.account = account;
        return this;
    }

    public PhoneLoginParam password(String password) {
        this.password = MD5.get32MD5Str(password);
        return this;
    }

    public PhoneLoginParam accountType(int accountType) {
        this.accountType = accountType;
        return this;
    }

    public PhoneLoginParam openId(String openId) {
        this.openId = openId;
        return this;
    }
}
