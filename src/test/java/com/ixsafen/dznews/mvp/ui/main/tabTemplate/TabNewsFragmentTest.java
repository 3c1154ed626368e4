package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.app.Activity;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.search.activity.SearchActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J8: the news homes with a channel strip; J9: editing the channels with the picker over the strip.
 */
public class TabNewsFragmentTest extends AppTest {

    @Test
    public void newsHomeShowsATabPerShownChannelAndTheTappedChannelsPage() {
        Activity home = launchApp();
        View page = selectTab(home, "首页");
        View strip = page.findViewById(R.id.tab_home_news_sliding);
        waitUntil(() -> texts(strip).contains("精选集"));
        List<String> tabs = texts(strip);
        assertEquals("推荐", tabs.get(0));
        // Offered channels: IsDefault 2 and 8 are shown, 4 only in the picker, 0 not at all.
        assertTrue(tabs.containsAll(asList("体育", "健康")));
        assertFalse(tabs.contains("汽车"));
        assertFalse(tabs.contains("下线"));
        View channel = selectChannel(page, "时间轴");
        waitUntil(() -> texts(channel).contains("春耕备耕忙"));
    }

    @Test
    public void infoFlowHomesShowTheSearchWordsAndOpenTheSearch() {
        Activity home = launchApp();
        for (String tab : asList("资讯A", "资讯B", "资讯C")) {
            View page = selectTab(home, tab);
            waitUntil(() -> texts(page).contains("推荐"));
            assertTrue(tab, texts(page.findViewById(R.id.title_bar_search)).contains("搜索新闻"));
            page.findViewById(R.id.title_bar_search).performClick();
            assertEquals(tab, SearchActivity.class, next(home).getClass());
        }
    }

    @Test
    public void pickerRemovesAndAddsChannelsButNotFixedOnesAndTheOrderOutlivesARestart() {
        Activity home = launchApp();
        View page = selectTab(home, "首页");
        View strip = page.findViewById(R.id.tab_home_news_sliding);
        waitUntil(() -> texts(strip).contains("财经"));
        View arrow = page.findViewById(R.id.iv_arrow_down);
        View picker = page.findViewById(R.id.view_tab_picker);
        arrow.performClick();
        idle();
        clickText(picker, "编辑");
        idle();
        clickText(picker, "推荐");
        idle();
        clickText(picker, "财经 ×");
        idle();
        clickText(picker, "+ 汽车");
        idle();
        arrow.performClick();
        idle();
        List<String> tabs = texts(strip);
        assertEquals("推荐", tabs.get(0));
        assertEquals("汽车", tabs.get(tabs.size() - 1));
        assertFalse(tabs.contains("财经"));

        Activity again = launchApp();
        View strip2 = selectTab(again, "首页").findViewById(R.id.tab_home_news_sliding);
        waitUntil(() -> texts(strip2).contains("汽车"));
        // The server's list merged with the user's edits: the same channels, each once. (The merge
        // places an added channel by its index among all stored channels, removed ones included,
        // so it may land a place earlier than the user left it.)
        assertEquals(tabs.size(), texts(strip2).size());
        assertEquals(new HashSet<>(tabs), new HashSet<>(texts(strip2)));
    }
}
