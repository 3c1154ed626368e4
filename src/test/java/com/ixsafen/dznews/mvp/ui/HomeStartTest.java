package com.ixsafen.dznews.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.welcome.activity.WelcomeActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.Arrays;

import standin.newsserver.NewsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1, J2: the launcher runs the init handshake and routes to the home shell of the app template,
 * which builds its footer tabs and first channel from the server's data. The splash the server
 * gives at one start is shown at the next.
 */
public class HomeStartTest extends AppTest {

    @Test
    public void launcherOpensHomeWithFooterTabsAndFirstChannelRowsAndTheNextStartShowsTheSplash() {
        Activity home = launchApp();
        assertEquals(HomeActivity.class, home.getClass());
        View root = home.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("春耕备耕忙"));
        assertTrue(texts(find(home, R.id.tab_layout)).containsAll(Arrays.asList("首页", "九宫格", "我的")));
        assertTrue(texts(root).contains("推荐"));

        // The splash counts down; its skip button goes on to the home shell at once. (Before it,
        // only the permission request has started.)
        Activity welcome = start(WelcomeActivity.class, null);
        View skip = find(welcome, R.id.ttvSkipAdv);
        waitUntil(skip::isShown);
        for (Intent started; (started = shadowOf(welcome).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
        skip.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverUnreachableShowsErrorLayoutWhoseTapRetries() throws Exception {
        server.stop();
        Activity home = launchApp();
        EmptyLayout empty = find(home, R.id.emptyLayout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(texts(empty).contains("网络异常"));

        server = new NewsServer(PORT, appTemplate());
        server.start();
        empty.performClick();
        waitUntil(() -> empty.getVisibility() != View.VISIBLE
                && texts(find(home, R.id.tab_layout)).contains("首页"));
    }
}
