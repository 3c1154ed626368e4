/*
 * Drives the area centre through the app's own screens. The first test opens it from the home
 * title bar and picks an edition from the expandable list. It then checks that the home tabs, app
 * id and channels switch to that edition, leaves with two back presses, and relaunches to find the
 * main app's tabs again. The second test reaches an edition through the search page, first with a
 * key that matches nothing, and hands its result back to the centre. tapRow finds a visible row by
 * its text and clicks it through the list's own item handling.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J42: the area button opens the area centre; choosing an area edition switches the app to it
 * (EncryptLocalInit) and the home shell rebuilds with that edition's footer; leaving with a double
 * back drops the edition, and the next start shows the main app again.
 */
public class AreaCenterActivityTest extends AppTest {

    @Test
    public void chosenAreaEditionReplacesFootersUntilTheAppIsLeft() {
        Activity home = launchApp();
        selectTab(home, "资讯A").findViewById(R.id.title_bar_local).performClick();
        // The click on the title bar's area button starts the centre from home, so it is picked up
        // as home's next activity.
        Activity areas = next(home);
        assertEquals(AreaCenterActivity.class, areas.getClass());
        ExpandableListView list = find(areas, R.id.area_center_list);
        // The list fills after its data loads, so both city groups must be present before any row
        // is tapped.
        waitUntil(() -> texts(list).containsAll(Arrays.asList("呼和浩特", "包头")));

        // Tapping the city group expands it; only then does the edition row below it exist for the
        // next tapRow to find.
        tapRow(list, "呼和浩特");
        tapRow(list, "青城新闻");
        waitUntil(areas::isFinishing);
        View tabs = find(home, R.id.tab_layout);
        waitUntil(() -> texts(tabs).equals(Arrays.asList("青城首页", "青城要闻", "我的")));
        // Choosing the edition changes the app id that DUtils reports, here to "330".
        assertEquals("330", DUtils.getAppId(home));
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("青城新闻"));
        // The edition's news home shows the edition's own channels.
        View news = selectTab(home, "青城首页");
        waitUntil(() -> texts(news).containsAll(Arrays.asList("青城推荐", "青城民生")));
        // The main app's "要览" channel must not carry over into the edition's news home.
        assertFalse(texts(news).contains("要览"));

        // Two presses are needed: the assertion below checks that home is finishing only after the
        // second one.
        home.onBackPressed();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        destroy(home);
        Activity again = launchApp();
        // After the relaunch no local init data from the edition remains, so the main app starts.
        assertNull(DUtils.getLocalAppInitData());
        waitUntil(() -> texts(find(again, R.id.tab_layout)).contains("九宫格"));
        assertFalse(texts(find(again, R.id.tab_layout)).contains("青城首页"));
    }

    @Test
    public void searchFindsAnEditionByNameAndSwitchesToIt() {
        Activity home = launchApp();
        Activity areas = start(AreaCenterActivity.class, null);
        assertEquals("定位失败", ((TextView) find(areas, R.id.area_center_location)).getText().toString());
        find(areas, R.id.area_center_search).performClick();
        Activity search = next(areas);
        EditText key = find(search, R.id.search_area_input);
        key.setText("火星");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> texts(search.getWindow().getDecorView()).contains("没有找到相关内容"));

        key.setText("包头");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = find(search, R.id.search_area_list);
        waitUntil(() -> texts(results).contains("鹿城新闻"));
        clickText(results, "鹿城新闻");
        waitUntil(search::isFinishing);
        returnResult(search, areas);
        assertTrue(areas.isFinishing());
        waitUntil(() -> texts(find(home, R.id.tab_layout)).equals(Arrays.asList("鹿城首页", "我的")));
    }

    /** Waits for the list row showing the text and taps it, as a finger on that row does. */
    private void tapRow(ExpandableListView list, String text) {
        // A one-element array lets the lambda passed to waitUntil report the matching child index
        // back out, since a captured local cannot be reassigned.
        int[] at = new int[1];
        waitUntil(() -> {
            // Only children currently attached to the list are searched, which are the rows on
            // screen.
            for (at[0] = 0; at[0] < list.getChildCount(); at[0]++) {
                if (texts(list.getChildAt(at[0])).contains(text)) {
                    return true;
                }
            }
            return false;
        });
        // Child indexes count from the first visible row, so the adapter position is that offset
        // plus the index: with first visible 3 and child 2, position 5.
        int position = list.getFirstVisiblePosition() + at[0];
        // performItemClick goes through the ExpandableListView's own item handling, so a group row
        // expands and a child row reports its click; performClick on the row view would skip that.
        list.performItemClick(list.getChildAt(at[0]), position, list.getItemIdAtPosition(position));
    }
}
