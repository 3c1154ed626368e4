/*
 * Opens each module footer tab against the test server, taps an entry by its text and checks which
 * activity next reports, before selecting the next tab. The services test checks which tiles are
 * shown and how a tile without a link behaves. The planet and link tests check a channel strip and
 * a web view's URL.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.activity.MoreServiceActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J13: the module pages: cloud, learn and media grids, services with their "more" page, the
 * creative planet's own channel tabs and the link tab.
 */
public class TabServiceFragmentTest extends AppTest {

    @Test
    public void moduleTabsListTheFootersModulesAndOpenThemThroughTheRouter() {
        Activity home = launchApp();
        View cloud = selectTab(home, "云端");
        waitUntil(() -> texts(cloud).containsAll(asList("云端", "春耕备耕忙", "政务", "办事", "公告")));
        // On the cloud tab, 办事 opens WapDetailActivity. The entries tapped on the learn and media
        // tabs open NavigatorContentActivity instead.
        clickText(cloud.findViewById(R.id.recyclerView), "办事");
        assertEquals(WapDetailActivity.class, next(home).getClass());

        View learn = selectTab(home, "学习");
        waitUntil(() -> texts(learn).containsAll(asList("学习", "政务", "办事")));
        clickText(learn.findViewById(R.id.recyclerView), "政务");
        assertEquals(NavigatorContentActivity.class, next(home).getClass());

        View media = selectTab(home, "媒体");
        waitUntil(() -> texts(media).containsAll(asList("媒体", "政务", "公告")));
        clickText(media.findViewById(R.id.recyclerView), "公告");
        Activity notices = next(home);
        assertEquals(NavigatorContentActivity.class, notices.getClass());
        // The notices channel also loads its list: its title and a seeded article appear in the
        // new activity's views.
        waitUntil(() -> texts(notices.getWindow().getDecorView()).containsAll(asList("公告", "春耕备耕忙")));
    }

    @Test
    public void servicesShowEightTilesWhoseLastOpensAllAndAServiceWithoutLinkIsRefused() {
        Activity home = launchApp();
        View services = selectTab(home, "服务");
        waitUntil(() -> texts(services).containsAll(asList("便民服务", "政务服务", "更多")));
        List<String> shown = texts(services);
        // Nine services: seven tiles and "more"; the last two only on the "more" page.
        assertTrue(shown.containsAll(asList("查社保", "水电缴费", "办证件", "暂停服务")));
        assertFalse(shown.contains("公交查询"));

        clickText(services, "暂停服务");
        // A tile with no usable link shows this toast instead of starting an activity.
        assertEquals("链接地址有误", toastText());

        // Nothing opened for it: the next page is the one "more" opens.
        clickText(services, "更多");
        Activity more = next(home);
        assertEquals(MoreServiceActivity.class, more.getClass());
        RecyclerView all = find(more, R.id.recyclerView);
        // The more page lists services the tab does not show, such as 预约挂号, and opens them as web
        // pages.
        waitUntil(() -> texts(all).containsAll(asList("便民服务", "查社保", "预约挂号")));
        clickText(all, "预约挂号");
        assertEquals(WapDetailActivity.class, next(more).getClass());
    }

    @Test
    public void creativePlanetShowsItsOwnChannelTabsAndTheLinkTabLoadsTheFootersPage() {
        Activity home = launchApp();
        View planet = selectTab(home, "精彩");
        // equals, not contains: the strip must hold exactly these two channels, in this order.
        waitUntil(() -> texts(planet.findViewById(R.id.t_brilliant_rat_sliding_tabs)).equals(asList("推荐", "视频")));
        View videos = selectChannel(planet, "视频");
        waitUntil(() -> texts(videos).contains("新闻联播"));

        View link = selectTab(home, "外链");
        X5AdvancedWebView web = link.findViewById(R.id.webView);
        // The link tab's web view must be given the footer's page on the test server's port.
        waitUntil(() -> ("http://localhost:" + PORT + "/page/link").equals(web.getUrl()));
        assertTrue(texts(link).contains("外链"));
    }
}
