/*
 * Drives the home tab's channels through the UI and checks how each channel template loads, pages,
 * binds rows and routes taps. Each test launches the app, selects the home tab and a channel,
 * waits for seeded text, and then inspects the list's BaseQuickAdapter data. That data holds
 * SimpleNews rows whose display mode decides the row layout. Adapter data positions are offset by
 * the header count before scrolling, as showRow does, because scrollToPosition counts headers.
 * Further tests cover read state, the rolling row, module and block channels, and adverts that pop
 * up or float.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.activity.BlockTopMoreListActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.RollingNewsListActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.AdvertActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.SubjectDetailActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10: reading a channel list: index page, content list, blocks, adverts and the router.
 */
public class NavigatorListFragmentTest extends AppTest {

    @Test
    public void indexChannelShowsItsHeadersAndATappedRowTurnsReadAndOpensItsDetail() {
        // Expects a row for 1001 among the seeded index content, which the detail check below
        // relies on.
        Activity home = launchApp();
        RecyclerView list = selectChannel(selectTab(home, "首页"), "推荐").findViewById(R.id.recyclerView);
        waitUntil(() -> texts(list).containsAll(Arrays.asList("图说春天", "今日要闻摘要", "市政府", "春耕备耕忙")));
        // findViewById returns the first matching title in the list; its colour is taken while the
        // row is still unread.
        TextView title = list.findViewById(R.id.t_listitem_basenews_rat_title);
        int unread = title.getCurrentTextColor();
        // Clicks inside the row that holds that title, so the row that was tapped is the one whose
        // colour is compared.
        clickText(row(list, title), "春耕备耕忙");
        Activity detail = next(home);
        assertEquals(NewsDetailActivity.class, detail.getClass());
        // Tapping the row records news 1001 as read in DUtils.
        assertTrue(DUtils.hasReadNews(home, 1001));
        // Lets the list rebind, then looks the title up again, since the row may have been rebound
        // to a new view.
        idle();
        TextView rebound = list.findViewById(R.id.t_listitem_basenews_rat_title);
        // A read row's title must no longer use the unread colour.
        assertNotEquals(unread, rebound.getCurrentTextColor());
    }

    @Test
    public void listChannelPagesThroughEveryDisplayModeUntilTheEmptyPageAndARefreshStartsAgain() {
        Activity home = launchApp();
        View channel = selectChannel(selectTab(home, "首页"), "要闻");
        RecyclerView list = channel.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds ten rows.
        waitUntil(() -> adapter.getData().size() == 10);
        // Pages 2, 3 and 4 expect 20, 30 and min(40, 30) = 30 rows; the fourth page adds nothing
        // because it is the empty page.
        for (int page = 2; page <= 4; page++) {
            list.scrollBy(0, 100000);
            int expected = Math.min(page * 10, 30);
            waitUntil(() -> adapter.getData().size() == expected);
        }
        // The empty page is announced with a toast.
        waitUntil(() -> "没有更多数据了".equals(toastText()));
        assertEquals(30, adapter.getData().size());
        // Every row layout binds; the live row (DNWS009) shows its tag, the advert (DNWS019) only its image.
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            SimpleNews news = (SimpleNews) adapter.getData().get(i);
            // The data index is offset by the header count, because scrollToPosition counts
            // headers as positions.
            list.scrollToPosition(i + adapter.getHeaderLayoutCount());
            // Runs the main looper for 100 ms so the scrolled-to row is laid out and bound before
            // its text is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A DNWS009 row is matched by its tags and every other row by its title.
            String shown = "DNWS009".equals(news.getDisplayMode()) ? news.getTags() : news.getTitle();
            // DNWS019 rows are skipped because they show no text to match.
            if (!"DNWS019".equals(news.getDisplayMode()) && !texts(list).contains(shown)) {
                missing.add(news.getDisplayMode() + " " + shown);
            }
        }
        // Gathering every miss first means one failed run shows every row that did not bind, not
        // only the first.
        assertEquals(new ArrayList<String>(), missing);

        // A refresh starts again at page 1, so the next load-more asks for page 2.
        list.scrollToPosition(0);
        // Lets the scroll back to the top settle before pulling to refresh.
        idle();
        pullDown(channel.findViewById(R.id.refreshLayout));
        waitUntil(() -> adapter.getData().size() == 10);
        list.scrollBy(0, 100000);
        waitUntil(() -> adapter.getData().size() == 20);
    }

    @Test
    public void infoFlowChannelInsertsTheRollingRowWhoseTapListsTheMostReadNews() {
        Activity home = launchApp();
        RecyclerView list = selectChannel(selectTab(home, "首页"), "流B").findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits for more than ten rows, because the rolling row is counted along with the first
        // page.
        waitUntil(() -> adapter.getData().size() > 10);
        // RollingOrdinal 2: the rolling row is the second row.
        assertEquals("blue_not_divide_rolling", ((SimpleNews) adapter.getData().get(1)).getDisplayMode());
        // The rolling row has to be on screen before findViewById can find its container.
        showRow(list, "blue_not_divide_rolling");
        assertTrue(texts(list).contains("今日要闻摘要"));
        list.findViewById(R.id.rolling_container).performClick();
        Activity hot = next(home);
        assertEquals(RollingNewsListActivity.class, hot.getClass());
        RecyclerView hotList = find(hot, R.id.recyclerView);
        waitUntil(() -> texts(hotList).contains("你怎么看夜经济"));
        // The first text on the page is its title.
        assertEquals("今日推荐", texts(hot.getWindow().getDecorView()).get(0));
        // The first row of the most-read list is news 1021.
        assertEquals(1021, ((SimpleNews) ((BaseQuickAdapter<?, ?>) hotList.getAdapter()).getData().get(0)).getId());
    }

    @Test
    public void moduleListChannelShowsItsModulesAndOpensOneThroughTheRouter() {
        Activity home = launchApp();
        View channel = selectChannel(selectTab(home, "首页"), "宫格");
        waitUntil(() -> texts(channel).containsAll(Arrays.asList("政务", "办事")));
        clickText(channel, "政务");
        Activity module = next(home);
        assertEquals(NavigatorContentActivity.class, module.getClass());
        // The module page shows the module's name together with its list content.
        waitUntil(() -> texts(module.getWindow().getDecorView()).containsAll(Arrays.asList("政务", "春耕备耕忙")));
    }

    @Test
    public void blockChannelLoadsABlockInPlaceUntilItIsExhaustedAndOpensTheChannelsMoreList() {
        Activity home = launchApp();
        RecyclerView list = selectChannel(selectTab(home, "首页"), "板块更多").findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> adapter.getData().size() > 0);
        // Records the row count so that removing the single "more" row can be seen as one row
        // fewer.
        int rows = adapter.getData().size();
        // The first block "要闻" holds all its rows already: asking for its page 2 removes its "more" row.
        showRow(list, "special_block_load_more");
        clickText(list, "点击加载更多");
        // The count drops by exactly one, since no rows were added.
        waitUntil(() -> adapter.getData().size() == rows - 1);

        // The second block uses the open-more row instead of loading in place.
        showRow(list, "special_block_load_more_open");
        clickText(list, "点击打开更多");
        Activity more = next(home);
        assertEquals(BlockTopMoreListActivity.class, more.getClass());
        // The more-list page shows the channel's name and its content.
        waitUntil(() -> texts(more.getWindow().getDecorView()).containsAll(Arrays.asList("板块更多", "春耕备耕忙")));
    }

    @Test
    public void advertsFloatUntilClosedAndPopUpOncePerChannelAndDay() {
        Activity home = launchApp();
        View channel = selectChannel(selectTab(home, "首页"), "要闻");
        // Opening the channel starts the advert popup at once.
        Activity popup = next(home);
        assertEquals(AdvertActivity.class, popup.getClass());
        find(popup, R.id.ivAvert).performClick();
        // Tapping the advert image opens its subject page and closes the popup.
        assertEquals(SubjectDetailActivity.class, next(popup).getClass());
        assertTrue(popup.isFinishing());

        View floating = channel.findViewById(R.id.template_list_dragImgbtn);
        // The floating advert shows up after a while, so the test waits for it.
        waitUntil(() -> floating.getVisibility() == View.VISIBLE);
        floating.findViewById(R.id.flCloseWrapper).performClick();
        // Closing it hides it with GONE, not just INVISIBLE.
        assertEquals(View.GONE, floating.getVisibility());

        // The same channel opened again from its banner: no float, no second popup.
        clickText(channel, "要闻频道");
        Activity again = next(home);
        assertEquals(NavigatorContentActivity.class, again.getClass());
        View page = again.getWindow().getDecorView();
        waitUntil(() -> texts(page).contains("春耕备耕忙"));
        assertEquals(View.GONE, page.findViewById(R.id.template_list_dragImgbtn).getVisibility());
        // Reads every activity started from the second page until none remain, so a popup started
        // at any point is caught.
        for (Intent started; (started = shadowOf(again).getNextStartedActivity()) != null; ) {
            // An intent without a component gives null, so the check works for implicit intents
            // too.
            assertNotEquals(AdvertActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }

    /** Scrolls the list to its first row of the display mode. */
    private void showRow(RecyclerView list, String displayMode) {
        // Searches the data from index 0; if no row has the display mode, get throws
        // IndexOutOfBoundsException and the test fails there.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int i = 0;
        while (!displayMode.equals(((SimpleNews) adapter.getData().get(i)).getDisplayMode())) {
            i++;
        }
        // Adds the header count so that the position matches the adapter's, which counts headers.
        list.scrollToPosition(adapter.getHeaderLayoutCount() + i);
        idle();
    }

    /** The list row (a child of the list) that holds the view. */
    private static View row(RecyclerView list, View inside) {
        // Climbs from the view until its parent is the list, so the result is the row view itself;
        // if the view is not inside the list, the climb reaches the window root and the cast
        // fails.
        View row = inside;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }
}
