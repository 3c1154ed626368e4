/*
 * Holds a mobile number and a captcha for a request, set through chained calls that return this;
 * either field stays null if its setter is never called.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class UpdateMobileParam extends DBaseCommParam {
    private String mobile;
    private String captcha;

    public UpdateMobileParam(Context context) {
        super(context);
    }

    public UpdateMobileParam mobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public UpdateMobileParam captcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

}
