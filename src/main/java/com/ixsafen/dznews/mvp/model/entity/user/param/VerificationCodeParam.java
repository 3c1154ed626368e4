/*
 * Builds a captcha request from a mobile number, a country code and a captcha type, using setters
 * that return this.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class VerificationCodeParam extends DBaseCommParam {
    /**
     * These are the values for captchaType. FindPwdPresenter passes FORGET_FLAG, and a param whose
     * captchaType() is never called keeps 0, which matches none of them.
     */
    public static final int REGIST_FLAG = 1;
    public static final int FORGET_FLAG = 2;
    public static final int SIMPLE_FLAG = 4;

    private String countryCode = "86";
    private String mobile;
    private int captchaType;

    public VerificationCodeParam(Context context) {
        super(context);
    }

    public VerificationCodeParam countryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public VerificationCodeParam mobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public VerificationCodeParam captchaType(int captchaType) {
        this.captchaType = captchaType;
        return this;
    }
}
