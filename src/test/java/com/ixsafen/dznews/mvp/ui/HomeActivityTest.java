/*
 * Checks two home-shell rules in one run: how switching tabs sets the status bar colour and icon
 * flag, and the two-press back exit, using Robolectric's main looper to move the clock.
 */
package com.ixsafen.dznews.mvp.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2 rules of the home shell: the status bar takes the colour of the tab's template, and back
 * twice within 3 s exits. (A tab switch releasing the playing video: NavigatorVideoFragmentTest.)
 */
public class HomeActivityTest extends AppTest {

    @Test
    public void statusBarFollowsTheTabsTemplateAndASecondBackWithinThreeSecondsExits() {
        Activity home = launchApp();
        // The app template's colour, used by the first tab and again after returning to it.
        int appColor = Color.parseColor("#C62828");
        assertEquals(appColor, home.getWindow().getStatusBarColor());
        selectTab(home, "混排");
        assertEquals(Color.WHITE, home.getWindow().getStatusBarColor());
        assertTrue("dark icons on white", (home.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        selectTab(home, "竖屏");
        assertEquals(Color.BLACK, home.getWindow().getStatusBarColor());
        selectTab(home, "首页");
        assertEquals(appColor, home.getWindow().getStatusBarColor());
        assertEquals(0, home.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The clock moves 3.5 s before the first press, so that press starts a new window and only
        // warns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        home.onBackPressed();
        assertEquals("再按一次退出程序", toastText());
        // 3.5 s is past the 3 s window, so the press at 565 warns again. The press at 567 comes at
        // the same clock instant, inside the window, and exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        home.onBackPressed();
        assertFalse("a late second press only warns again", home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
