/*
 * Three tests cover the settings page. The first, logged out, changes font size and night mode,
 * copies the share link from the share dialog, and checks the about link by the intent it would
 * start. The second puts one file in the image disk cache, starts the page on its own and clears
 * the cache twice. The third logs out through the confirmation dialog, checks both the page and
 * the mine tab, then logs in again from the account row.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.widget.NightModeView;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J36: the settings page of the mine tab: font size, night mode, clearing the image cache,
 * sharing the app, the about page and logging out, after which the mine tab is logged out.
 */
public class SettingTest extends AppTest {

    @Test
    public void fontNightModeShareAndAbout() {
        Activity home = launchApp();
        View mine = selectTab(home, "我的");
        clickText(mine, "设置");
        Activity settings = next(home);
        // Logged out, the account row shows the login entry and the logout button is gone.
        assertEquals("用户登录", text(find(settings, R.id.tvAccount)));
        assertEquals(View.GONE, find(settings, R.id.btnLoginOut).getVisibility());

        find(settings, R.id.rlSetFontSize).performClick();
        Activity font = next(settings);
        clickText(font.getWindow().getDecorView(), "超大");
        // Tapping that size option stores level 3, read back through DUtils rather than from the
        // screen.
        assertEquals(3, DUtils.getFontSize(font));

        find(settings, R.id.sb_night_mode).performClick();
        assertTrue(DUtils.hasAppShowNightMode(settings));
        assertTrue(hasNightLayer(settings));
        // A second tap must remove the night layer again, so the switch toggles rather than only
        // turning on.
        find(settings, R.id.sb_night_mode).performClick();
        assertFalse(hasNightLayer(settings));

        find(settings, R.id.rlAppShare).performClick();
        // Runs pending main-thread work so the share dialog's content is in place before it is
        // searched.
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the index URL from the app's init data, not a link to this page.
        assertEquals(DUtils.getAppInitData(settings).getUrlIndex(), clipboard.getText().toString());

        find(settings, R.id.rlAboutUs).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertTrue(about.getStringExtra("wapUrl").endsWith("/page/about"));
    }

    /** Started directly: no image loads of the home screen write to the cache while it is cleared. */
    @Test
    public void clearCacheEmptiesImageDiskCacheOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The page measures and clears Glide's photo cache directory, so one file placed there
        // makes up the whole cache.
        File cached = new File(Glide.getPhotoCacheDir(app), "cached-image");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        Activity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class).putExtra("hasLogin", false));
        TextView size = find(settings, R.id.cache_size);
        // 4096 bytes divided by 1024 is 4, shown with two decimals and a K suffix.
        assertEquals("4.00K", size.getText().toString());
        find(settings, R.id.rlCleanCache).performClick();
        assertEquals("清理成功", toastText());
        // The success toast is there at once, but the file is only removed later, hence the wait.
        waitUntil(() -> !cached.exists());
        assertEquals("0.00K", size.getText().toString());
        find(settings, R.id.rlCleanCache).performClick();
        // A second tap on the now-empty cache gets a different toast instead of the success one.
        assertEquals("无需清理", toastText());
    }

    @Test
    public void logOutLeavesMineTabLoggedOutAndLoginRowLogsInAgain() {
        Activity home = launchApp();
        logIn();
        View mine = selectTab(home, "我的");
        waitUntil(() -> texts(mine).contains("小编"));
        clickText(mine, "设置");
        Activity settings = next(home);
        assertEquals("个人资料", text(find(settings, R.id.tvAccount)));

        find(settings, R.id.btnLoginOut).performClick();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Cancelling must leave the user logged in, so the logout button stays visible.
        confirm.findViewById(R.id.cancelTV).performClick();
        idle();
        assertEquals(View.VISIBLE, find(settings, R.id.btnLoginOut).getVisibility());
        find(settings, R.id.btnLoginOut).performClick();
        // The decor view from the first dialog is clicked again, so this relies on the logout
        // button reshowing that same dialog.
        confirm.findViewById(R.id.sureTV).performClick();
        waitUntil(() -> "用户登录".equals(text(find(settings, R.id.tvAccount))));
        assertEquals(View.GONE, find(settings, R.id.btnLoginOut).getVisibility());
        // The mine tab, still alive behind the settings page, must switch to its logged-out header
        // too.
        waitUntil(() -> texts(mine).contains("注册/登录"));

        find(settings, R.id.rlUserLoginOrInfo).performClick();
        logIn(next(settings));
        waitUntil(() -> "个人资料".equals(text(find(settings, R.id.tvAccount))));
        find(settings, R.id.rlUserLoginOrInfo).performClick();
        assertEquals(UserInfoActivity.class, next(settings).getClass());
    }

    /**
     * Looks only at the decor view's direct children; a NightModeView nested deeper is not found.
     */
    private static boolean hasNightLayer(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof NightModeView) {
                return true;
            }
        }
        return false;
    }
}
