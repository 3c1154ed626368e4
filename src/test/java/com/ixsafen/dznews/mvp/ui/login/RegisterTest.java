/*
 * Registers a new phone from the login page and checks that the user is logged in and both pages
 * close. A second test checks the refusals in the order they are hit: the local password rule,
 * then the server's refusal of a known phone, then a wrong captcha.
 */
package com.ixsafen.dznews.mvp.ui.login;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J32: registering from the login page with an SMS captcha logs the new user in, closes both
 * pages and shows the new name on the mine tab; the form's and the server's refusals.
 */
public class RegisterTest extends AppTest {

    private static final String PHONE = "13900000001";

    @Test
    public void registerWithCaptchaLogsInAndClosesLogin() {
        Activity home = launchApp();
        View mine = selectTab(home, "我的");
        waitUntil(() -> texts(mine).contains("注册/登录"));
        mine.findViewById(R.id.ivHead).performClick();
        Activity login = next(home);
        find(login, R.id.tvQuickRegister).performClick();
        Activity register = next(login);
        assertEquals(RegisterActivity.class, register.getClass());

        fill(register, PHONE, "新读者", "Abc123");
        find(register, R.id.btnSendCode).performClick();
        // The captcha exists only after the server issues it, so the test waits for it and then
        // copies it into the form.
        waitUntil(() -> server.captchaFor(PHONE) != null);
        ((EditText) find(register, R.id.etCaptcha)).setText(server.captchaFor(PHONE));
        ((CheckBox) find(register, R.id.cbAgree)).setChecked(true);
        // Registering needs both the copied captcha and the agreement box ticked just before.
        find(register, R.id.btnRegister).performClick();
        waitUntil(register::isFinishing);
        assertEquals("登录成功", toastText());
        // Register's result has to be handed to login, which closes on it. Only then does the mine
        // tab show the new name.
        returnResult(register, login);
        assertTrue(login.isFinishing());
        waitUntil(() -> texts(mine).contains("新读者"));
    }

    @Test
    public void weakPasswordKnownPhoneAndWrongCaptchaAreRefused() {
        launchApp();
        Activity register = start(RegisterActivity.class, null);
        ((CheckBox) find(register, R.id.cbAgree)).setChecked(true);
        // "abc123" has no capital letter, so the rule refuses it on the page without a request,
        // and the toast can be checked immediately.
        fill(register, PHONE, "新读者", "abc123");
        ((EditText) find(register, R.id.etCaptcha)).setText("000000");
        find(register, R.id.btnRegister).performClick();
        assertEquals("密码长度必须是6-16位，含大小写字母数字", toastText());

        // A phone that is already registered is refused at the send-code step, and no captcha is
        // issued for it (806).
        fill(register, "13800000000", "新读者", "Abc123");
        find(register, R.id.btnSendCode).performClick();
        waitUntil(() -> "该手机号已注册".equals(toastText()));
        assertNull(server.captchaFor("13800000000"));

        fill(register, PHONE, "新读者", "Abc123");
        find(register, R.id.btnSendCode).performClick();
        waitUntil(() -> server.captchaFor(PHONE) != null);
        // fill does not touch the captcha field, so it still holds "000000" from the first
        // attempt. The server rejects that value but keeps the issued captcha (814).
        find(register, R.id.btnRegister).performClick();
        waitUntil(() -> "验证码错误".equals(toastText()));
        assertFalse(register.isFinishing());
        assertNotNull(server.captchaFor(PHONE));
    }

    /**
     * Sets only phone, nickname and password. The captcha field and the agreement box keep
     * whatever they held before.
     */
    private static void fill(Activity register, String phone, String name, String password) {
        ((EditText) find(register, R.id.etPhone)).setText(phone);
        ((EditText) find(register, R.id.etNickName)).setText(name);
        ((EditText) find(register, R.id.etPwd)).setText(password);
    }
}
