/*
 * Walks the reset flow from the login page: a refused unknown phone, then a captcha sent to a
 * known phone, the reset, and a login with the new password on the same login page.
 */
package com.ixsafen.dznews.mvp.ui.login;

import android.app.Activity;
import android.widget.EditText;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J33: the forgotten-password page reached from login resets the password with an SMS captcha;
 * the new password then logs in. An unknown phone gets the server's refusal.
 */
public class FindPwdTest extends AppTest {

    private static final String PHONE = "13800000000";

    @Test
    public void resetWithCaptchaThenLoginWithNewPasswordAndUnknownPhoneIsRefused() {
        launchApp();
        Activity login = start(PhoneLoginActivity.class, null);
        find(login, R.id.tvForgetPwd).performClick();
        Activity reset = next(login);
        assertEquals(FindPwdActivity.class, reset.getClass());
        // The unknown phone is refused by the server, not by the form, so the test waits for the
        // toast and the page stays open.
        submit(reset, "13900000009", "123456", "Xyz789");
        waitUntil(() -> "该手机号未注册".equals(toastText()));
        assertFalse(reset.isFinishing());

        ((EditText) find(reset, R.id.etPhone)).setText(PHONE);
        // The code must be sent before submitting. server.captchaFor then reads the code that was
        // issued for this phone.
        find(reset, R.id.btnSendCode).performClick();
        waitUntil(() -> "验证码已发送".equals(toastText()));
        submit(reset, PHONE, server.captchaFor(PHONE), "Xyz789");
        waitUntil(reset::isFinishing);
        assertEquals("密码已重置", toastText());

        submitLogin(login, PHONE, "Xyz789");
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toastText());
    }

    /**
     * Overwrites all three fields on every call, so nothing from an earlier attempt is left
     * behind.
     */
    private static void submit(Activity reset, String phone, String captcha, String password) {
        ((EditText) find(reset, R.id.etPhone)).setText(phone);
        ((EditText) find(reset, R.id.etCaptcha)).setText(captcha);
        ((EditText) find(reset, R.id.etPwd)).setText(password);
        find(reset, R.id.btnSubmit).performClick();
    }
}
