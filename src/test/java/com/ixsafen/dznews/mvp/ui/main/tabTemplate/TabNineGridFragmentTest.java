/*
 * Tests the nine-grid home, the mixed home and the column editor they share. Channel titles come
 * from the adapters' data through channels rather than from views, because a RecyclerView binds
 * only the rows on screen. The editor test selects the mixed tab first so its shortcut list exists
 * when it is checked after the edit. It then compares the grid with the channels that DUtils
 * keeps.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.activity.ColumnEditActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J11: the nine-grid home (TIND002) and the mixed home (TIND003); J9: their column editor.
 */
public class TabNineGridFragmentTest extends AppTest {

    @Test
    public void nineGridHomeShowsTheBannerAndAGridOfChannelsThatOpenThroughTheRouter() {
        Activity home = launchApp();
        View page = selectTab(home, "九宫格");
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(page).containsAll(asList("春耕备耕忙", "推荐", "要览")));
        List<String> titles = channels(grid);
        assertEquals("推荐", titles.get(0));
        // The last cell is the "more" cell, whose null title channels turns into "".
        assertEquals("", titles.get(titles.size() - 1));
        // The target row is scrolled into view and the looper idled so its view is bound before
        // the tap.
        grid.scrollToPosition(titles.indexOf("要闻"));
        idle();
        clickText(grid, "要闻");
        Activity channel = next(home);
        assertEquals(NavigatorContentActivity.class, channel.getClass());
        waitUntil(() -> texts(channel.getWindow().getDecorView()).containsAll(asList("要闻", "春耕备耕忙")));
    }

    @Test
    public void mixedHomeShowsChannelShortcutsAboveTheBannerAndTheIndexRows() {
        Activity home = launchApp();
        View page = selectTab(home, "混排");
        waitUntil(() -> texts(page).containsAll(asList("为你推荐", "推荐", "要览", "封面新闻", "图说春天")));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
        waitUntil(() -> rows.getData().size() == 10);
        RecyclerView shortcuts = page.findViewById(R.id.mix_home_recommend_list);
        shortcuts.scrollToPosition(channels(shortcuts).indexOf("要闻"));
        idle();
        clickText(shortcuts, "要闻");
        Activity channel = next(home);
        assertEquals(NavigatorContentActivity.class, channel.getClass());
        waitUntil(() -> texts(channel.getWindow().getDecorView()).containsAll(asList("要闻", "春耕备耕忙")));
    }

    @Test
    public void columnEditorChangesTheGridAndTheShortcutsAndIsKept() {
        Activity home = launchApp();
        selectTab(home, "混排");
        View page = selectTab(home, "九宫格");
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        // Waits until the adapter holds more than 40 entries, then scrolls to the last one, the
        // "more" cell, which opens the editor.
        waitUntil(() -> channels(grid).size() > 40);
        grid.scrollToPosition(channels(grid).size() - 1);
        idle();
        clickText(grid, "更多");
        Activity editor = next(home);
        assertEquals(ColumnEditActivity.class, editor.getClass());
        View picker = find(editor, R.id.nineHomeTabPickerView);
        waitUntil(() -> texts(picker).contains("+ 汽车"));
        clickText(picker, "编辑");
        idle();
        clickText(picker, "财经 ×");
        idle();
        clickText(picker, "+ 汽车");
        idle();
        // The title's left button finishes the editor. After idling, both homes' lists are read
        // again from their adapters.
        find(editor, R.id.title_left_btn).performClick();
        assertTrue(editor.isFinishing());
        idle();

        List<String> titles = channels(grid);
        // The added channel goes last, just before the "more" cell, hence size - 2 in both the
        // grid and the shortcuts; with 45 cells it would sit at index 43.
        assertEquals("汽车", titles.get(titles.size() - 2));
        assertFalse(titles.contains("财经"));
        List<String> shortcuts = channels(find(home, R.id.mix_home_recommend_list));
        assertEquals("汽车", shortcuts.get(shortcuts.size() - 2));
        List<String> kept = new ArrayList<>();
        for (CarouselNews news : DUtils.getNavigationHandledData(home).getFixeds()) {
            kept.add(news.getTitle());
        }
        // The channels DUtils keeps match the grid one for one and in order, without the trailing
        // "more" cell, which is why subList stops at size - 1.
        assertEquals(titles.subList(0, titles.size() - 1), kept);
    }

    /** The titles of the channels a grid or shortcut list holds, its "more" cell as "". */
    private static List<String> channels(View list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData()) {
            String title = ((CarouselNews) item).getTitle();
            titles.add(title == null ? "" : title);
        }
        return titles;
    }
}
