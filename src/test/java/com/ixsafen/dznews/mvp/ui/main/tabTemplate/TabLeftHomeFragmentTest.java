/*
 * One test walks the drawer home's list: a first page of 10 items, load-more to 20 after scrolling
 * to the end, pull-to-refresh back to 10, and then the search header.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.search.activity.SearchActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/**
 * J12: the home with the left drawer (TIND004): one index-page list under a search header and a
 * banner, paged by load-more and reset by pull-to-refresh.
 */
public class TabLeftHomeFragmentTest extends AppTest {

    @Test
    public void leftDrawerHomeListsTheIndexPageLoadsMoreAndRefreshesToTheFirstPage() {
        Activity home = launchApp();
        View page = selectTab(home, "侧栏");
        RecyclerView list = page.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 10 && texts(list).containsAll(asList("搜索", "要闻频道", "春耕备耕忙")));
        // Scrolling far past the end reaches the last row and triggers load-more, which grows the
        // adapter's data from 10 to 20.
        list.scrollBy(0, 100000);
        waitUntil(() -> adapter.getData().size() == 20);

        // The list is scrolled back to its first row and the looper idled before the pull-down.
        // The refresh then replaces the 20 items with the first page's 10.
        list.scrollToPosition(0);
        idle();
        pullDown(page.findViewById(R.id.refreshLayout));
        waitUntil(() -> adapter.getData().size() == 10);

        clickText(list, "搜索");
        assertEquals(SearchActivity.class, next(home).getClass());
    }
}
