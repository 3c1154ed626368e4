package com.ixsafen.dznews.mvp.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2 rules of the home shell: back twice within 3 s exits, a tab switch releases the playing
 * video, and the status bar takes the colour of the tab's template.
 */
public class HomeActivityTest extends AppTest {

    @Test
    public void secondBackWithinThreeSecondsExits() {
        Activity home = launchApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        home.onBackPressed();
        assertFalse("a late second press only warns again", home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void tabSwitchReleasesVideoAndSetsStatusBarPerTemplate() {
        Activity home = launchApp();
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
        // The "播放" channel: a player over its video rows; a tapped row plays in it.
        clickText(find(home, R.id.tab_home_news_sliding), "播放");
        View[] channel = new View[1];
        waitUntil(() -> (channel[0] = find(home, R.id.videoTop)) != null && texts((View) channel[0].getParent()).contains("新闻联播"));
        clickText((View) channel[0].getParent(), "新闻联播");
        // Not on Wi-Fi: the player asks first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> GSYVideoManager.instance().isPlaying());
        selectTab(home, "我的");
        assertFalse(GSYVideoManager.instance().isPlaying());
        assertEquals(-1, GSYVideoManager.instance().getPlayPosition());
    }
}
