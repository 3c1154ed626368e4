package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4: a footer whose template this version doesn't know shows the upgrade page, whose button
 * opens the app's index page in the browser.
 */
public class UnsupportFragmentTest extends AppTest {

    @Test
    public void unknownFooterTemplateOffersUpgradeInBrowser() {
        Activity home = launchApp();
        View page = selectTab(home, "本地");
        assertTrue(texts(page).contains("当前版本不支持此内容，请升级到最新版本"));

        page.findViewById(R.id.upgrade).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost:" + PORT + "/page/index", browser.getDataString());
    }
}
