/*
 * Collects mobile, captcha and new password for a reset request through chained setters;
 * password() keeps only the MD5.get32MD5Str result. FindPwdPresenter.resetPwd fills all three
 * fields before sending.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.dravator.xinhuasdk.utils.MD5;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class ResetPwdParam extends DBaseCommParam {

    private String mobile;
    private String password;
    private String captcha;

    public ResetPwdParam(Context context) {
        super(context);
    }

    public ResetPwdParam password(String password) {
        this.password = MD5.get32MD5Str(password);
        return this;
    }

    public ResetPwdParam captcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

    public ResetPwdParam mobile(String mobile) {
        this.mobile = mobile;
        return this;
    }
}
