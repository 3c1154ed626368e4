package com.ixsafen.dznews.mvp.ui.login;

import android.app.Activity;
import android.widget.EditText;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J33: the forgotten-password page reached from login resets the password with an SMS captcha;
 * the new password then logs in.
 */
public class FindPwdTest extends AppTest {

    private static final String PHONE = "13800000000";

    @Test
    public void resetWithCaptchaThenLoginWithNewPassword() {
        launchApp();
        Activity login = start(PhoneLoginActivity.class, null);
        find(login, R.id.tvForgetPwd).performClick();
        Activity reset = next(login);
        assertEquals(FindPwdActivity.class, reset.getClass());
        ((EditText) find(reset, R.id.etPhone)).setText(PHONE);
        find(reset, R.id.btnSendCode).performClick();
        waitUntil(() -> server.captchaFor(PHONE) != null);
        ((EditText) find(reset, R.id.etCaptcha)).setText(server.captchaFor(PHONE));
        ((EditText) find(reset, R.id.etPwd)).setText("Xyz789");
        find(reset, R.id.btnSubmit).performClick();
        waitUntil(reset::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());

        ((EditText) find(login, R.id.etAccount)).setText(PHONE);
        ((EditText) find(login, R.id.etPassword)).setText("Xyz789");
        find(login, R.id.bnLoginBtn).performClick();
        waitUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weakPasswordAndUnknownPhoneAreRefused() {
        launchApp();
        Activity reset = start(FindPwdActivity.class, null);
        submit(reset, PHONE, "123456");
        assertEquals("请输入符合要求的密码", ShadowToast.getTextOfLatestToast());
        submit(reset, "13900000009", "Abc123");
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
    }

    private static void submit(Activity reset, String phone, String password) {
        ((EditText) find(reset, R.id.etPhone)).setText(phone);
        ((EditText) find(reset, R.id.etCaptcha)).setText("123456");
        ((EditText) find(reset, R.id.etPwd)).setText(password);
        find(reset, R.id.btnSubmit).performClick();
    }
}
