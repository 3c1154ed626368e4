/*
 * Assembles registration parameters through chained setters that each return this, so they can be
 * called in any order. password() stores only the result of MD5.get32MD5Str, so the raw text is
 * not kept in the object.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.dravator.xinhuasdk.utils.MD5;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class RegisterParam extends DBaseCommParam {
    private String userName;
    private String mobile;
    private String password;
    private String captcha;
    private int accountType;
    private String openId;

    public RegisterParam(Context context) {
        super(context);
    }

    public RegisterParam userName(String userName) {
        this.userName = userName;
        return this;
    }

    public RegisterParam mobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    /**
     * Each call hashes its own argument, so passing a value that is already hashed hashes it a
     * second time.
     */
    public RegisterParam password(String password) {
        this.password = MD5.get32MD5Str(password);
        return this;
    }

    public RegisterParam captcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

    public RegisterParam accountType(int accountType) {
        this.accountType = accountType;
        return this;
    }

    public RegisterParam openId(String openId) {
        this.openId = openId;
        return this;
    }
}
