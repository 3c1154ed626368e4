/*
 * Covers the login page two ways. It is reached from the mine tab header, with local and server
 * refusals before a successful login. It is also opened directly to check the third-party icons
 * built from the login config.
 */
package com.ixsafen.dznews.mvp.ui.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J30, J31: the login page the mine tab opens; password login, its refusals, and the third-party
 * sign-in icons of the login config.
 */
public class PhoneLoginTest extends AppTest {

    @Test
    public void loginFromMineHeaderShowsUserOnMineTabAfterRefusingWrongInput() {
        Activity home = launchApp();
        View mine = selectTab(home, "我的");
        waitUntil(() -> texts(mine).contains("注册/登录"));
        mine.findViewById(R.id.ivHead).performClick();
        Activity login = next(home);
        assertEquals(PhoneLoginActivity.class, login.getClass());
        // An empty password is refused on the page without a request, so idle() is enough and no
        // waiting is needed.
        submitLogin(login, "13800000000", "");
        idle();
        assertEquals("登录信息有误，请重新登录", toastText());
        // A wrong password goes to the server, so the test waits for its refusal and the page
        // stays open.
        submitLogin(login, "13800000000", "654321");
        waitUntil(() -> "账号或密码错误".equals(toastText()));
        assertFalse(login.isFinishing());

        logIn(login);
        assertEquals("登录成功", toastText());
        // After logging in, the mine tab updates to show the user's name.
        waitUntil(() -> texts(mine).contains("小编"));
    }

    @Test
    public void thirdPartyIconPerLoginTypeReportsPlatformNotReached() {
        launchApp();
        Activity login = start(PhoneLoginActivity.class, null);
        ViewGroup icons = find(login, R.id.llThredLoginWrapper);
        // The login config lists three sign-in types, giving one icon each. Tapping the first
        // cannot reach its platform, so the page shows the failure toast and stays open.
        assertEquals(3, icons.getChildCount());
        icons.getChildAt(0).findViewById(R.id.ivThirdIcon).performClick();
        idle();
        assertEquals("获取用户信息失败", toastText());
        assertFalse(login.isFinishing());
    }
}
