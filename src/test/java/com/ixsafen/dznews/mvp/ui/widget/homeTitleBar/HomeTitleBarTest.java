/*
 * Checks the title bars of the home shell. On the news home tab, menuIds reads each side's button
 * ids from its adapter data, and tapTitleButton opens mine, the paper page and the area centre.
 * The first tab leaves the shell's own bar hidden and the left drawer locked. Selecting the drawer
 * tab shows that bar with a single drawer button, and slid drives the drawer's slide so that
 * opening and closing can be waited for.
 */
package com.ixsafen.dznews.mvp.ui.widget.homeTitleBar;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.activity.AreaCenterActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu.TITLE_MENU_ID_DIGITAL_NEWSPAPER;
import static com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu.TITLE_MENU_ID_DRAWER;
import static com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu.TITLE_MENU_ID_EMPTY;
import static com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu.TITLE_MENU_ID_LOCAL;
import static com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu.TITLE_MENU_ID_MINE;
import static com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu.TITLE_MENU_ID_SCAN;
import static com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu.TITLE_MENU_ID_SEARCH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J5: the home title bar's buttons, placed by the app config (1 left, 2 right), open mine, the
 * digital newspaper and the area centre (search and the scanner: SearchTest, QRCodeScanActivityTest);
 * on a TIND004 tab the shell's bar opens the left drawer, whose menu comes from the index page's
 * Recommend items.
 */
public class HomeTitleBarTest extends AppTest {

    @Test
    public void newsHomeButtonsOpenMineNewspaperAndAreas() {
        Activity home = launchApp();
        View bar = selectTab(home, "首页").findViewById(R.id.homeTitle);
        // Order matters: the lists compare the buttons in the order the adapter holds them.
        assertEquals(Arrays.asList(TITLE_MENU_ID_MINE, TITLE_MENU_ID_DIGITAL_NEWSPAPER), menuIds(bar, R.id.reTitleLeftTab));
        assertEquals(Arrays.asList(TITLE_MENU_ID_LOCAL, TITLE_MENU_ID_SEARCH, TITLE_MENU_ID_SCAN), menuIds(bar, R.id.reTitleRightTab));

        tapTitleButton(bar, TITLE_MENU_ID_MINE);
        Activity mine = next(home);
        assertEquals(NavigatorContentActivity.class, mine.getClass());
        // The mine page opens logged out, so its header shows the register or login text.
        waitUntil(() -> texts(mine.getWindow().getDecorView()).contains("注册/登录"));

        tapTitleButton(bar, TITLE_MENU_ID_DIGITAL_NEWSPAPER);
        Activity paper = next(home);
        assertEquals(WapDetailActivity.class, paper.getClass());
        // The paper button carries its page as a full URL on the local test server's port.
        assertEquals("http://localhost:" + PORT + "/page/paper", paper.getIntent().getStringExtra("wapUrl"));

        tapTitleButton(bar, TITLE_MENU_ID_LOCAL);
        assertEquals(AreaCenterActivity.class, next(home).getClass());
    }

    @Test
    public void leftDrawerTabShowsShellBarWithDrawerMenuFromRecommend() {
        Activity home = launchApp();
        View shellBar = find(home, R.id.homeTitle);
        DrawerLayout drawer = find(home, R.id.activity_home_drawer);
        assertEquals(View.GONE, shellBar.getVisibility());
        // Locked closed, the drawer cannot be swiped open while this tab is shown.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        // The score home keeps no config buttons on the left: only the app icon.
        assertEquals(Arrays.asList(TITLE_MENU_ID_EMPTY), menuIds(selectTab(home, "积分").findViewById(R.id.homeTitle), R.id.reTitleLeftTab));

        selectTab(home, "侧栏");
        // The shell's bar is shown only once the drawer tab is selected.
        assertEquals(View.VISIBLE, shellBar.getVisibility());
        assertTrue(texts(shellBar).contains("大众新闻"));
        assertEquals(Arrays.asList(TITLE_MENU_ID_DRAWER), menuIds(shellBar, R.id.reTitleLeftTab));
        tapTitleButton(shellBar, TITLE_MENU_ID_DRAWER);
        // slid runs first on each poll, so the drawer's slide moves forward before isDrawerOpen is
        // read.
        waitUntil(() -> slid(drawer) && drawer.isDrawerOpen(GravityCompat.START));
        View menu = find(home, R.id.drawer_left_menu);
        waitUntil(() -> texts(menu).containsAll(Arrays.asList("要闻", "市政府", "短视频")));

        clickText(menu, "要闻");
        Activity channel = next(home);
        assertEquals(NavigatorContentActivity.class, channel.getClass());
        // Picking a menu entry opens the channel and closes the drawer again.
        waitUntil(() -> slid(drawer) && !drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Moves the drawer's slide on, as each drawn frame does (nothing is drawn here). */
    private static boolean slid(DrawerLayout drawer) {
        // computeScroll advances the drawer's scroller by the time that has passed; returning true
        // lets it lead an && chain.
        drawer.computeScroll();
        return true;
    }

    /**
     * Casts the side's adapter to BaseQuickAdapter and each item to TitleBarMenuBean, keeping the
     * adapter's order; an item of any other type makes the cast throw.
     */
    private static List<Integer> menuIds(View bar, int side) {
        List<Integer> ids = new ArrayList<>();
        for (Object menu : ((BaseQuickAdapter<?, ?>) ((RecyclerView) bar.findViewById(side)).getAdapter()).getData()) {
            ids.add(((TitleBarMenuBean) menu).getMenuId());
        }
        return ids;
    }
}
