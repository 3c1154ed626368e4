package com.ixsafen.dznews.mvp.ui.search.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J28: the search button of the home title bar opens the search page with the server's hot
 * words; a typed word or a tapped hot word opens its results, which open their articles; a word
 * without matches shows the no-result state.
 */
public class SearchTest extends AppTest {

    private Activity home;

    private Activity openSearch() {
        tapTitleButton(selectTab(home, "首页"), TitleMenu.TITLE_MENU_ID_SEARCH);
        Activity search = next(home);
        assertEquals(SearchActivity.class, search.getClass());
        waitUntil(() -> texts(search.getWindow().getDecorView()).contains("春耕"));
        return search;
    }

    @Test
    public void typedAndHotWordsOpenResultsAndTheirArticlesOrTheNoResultState() {
        home = launchApp();
        Activity search = openSearch();
        View page = search.getWindow().getDecorView();
        assertTrue(texts(page).containsAll(Arrays.asList("天气", "教育", "交通", "科技")));

        find(search, R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", toastText());
        ((EditText) find(search, R.id.etSearch)).setText("专题");
        find(search, R.id.tv_search).performClick();
        Activity results = next(search);
        assertEquals(SearchResultActivity.class, results.getClass());
        View list = results.getWindow().getDecorView();
        waitUntil(() -> texts(list).containsAll(Arrays.asList("城市更新专题", "乡村振兴专题")));
        assertFalse(texts(list).contains("春耕备耕忙"));

        clickText(page, "春耕");
        Activity results2 = next(search);
        View list2 = results2.getWindow().getDecorView();
        waitUntil(() -> texts(list2).contains("春耕备耕忙"));
        clickText(list2, "春耕备耕忙");
        assertEquals(NewsDetailActivity.class, next(results2).getClass());

        // The server ranks the searched words first among the hot words; a word without matches
        // shows the no-result state.
        search.finish();
        Activity again = openSearch();
        assertEquals(new HashSet<>(Arrays.asList("专题", "春耕")), new HashSet<>(texts(find(again, R.id.tagview)).subList(0, 2)));
        ((EditText) find(again, R.id.etSearch)).setText("火星");
        find(again, R.id.tv_search).performClick();
        View none = next(again).getWindow().getDecorView();
        waitUntil(() -> texts(none).contains("没有找到相关内容"));
    }
}
