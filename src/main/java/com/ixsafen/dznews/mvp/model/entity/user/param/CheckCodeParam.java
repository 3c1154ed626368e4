/*
 * Pairs a mobile number with the SMS code to check; unlike DBaseCommParam subclasses, it carries
 * no app fields.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

/**
 * 校验短信验证码参数
 */
public class CheckCodeParam {

    private String mobile;
    private String captcha;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
