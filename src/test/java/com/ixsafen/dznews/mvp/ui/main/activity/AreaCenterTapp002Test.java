/*
 * Repeats the area switch under the TAPP002 template, whose home shell shows a centre column icon.
 * The test picks the 鹿城新闻 edition through search and passes the result back to the area centre. It
 * then checks that the tabs become exactly that edition's two and that the icon is hidden.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** J42 in the TAPP002 shell: an edition without a centre button drops the main app's centre tab and icon. */
public class AreaCenterTapp002Test extends AppTest {

    @Override
    protected String appTemplate() {
        return "TAPP002";
    }

    @Test
    public void switchingToAnEditionWithoutCentreDropsTheCentreTabAndIcon() {
        Activity home = launchApp();
        View centre = find(home, R.id.iv_center_column);
        // The icon must be visible first, so the GONE check at the end shows a change rather than
        // the starting state.
        waitUntil(() -> centre.getVisibility() == View.VISIBLE);
        Activity areas = start(AreaCenterActivity.class, null);
        find(areas, R.id.area_center_search).performClick();
        Activity search = next(areas);
        EditText key = find(search, R.id.search_area_input);
        key.setText("包头");
        // The search runs from the keyboard's search action on the input, not from a button.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = find(search, R.id.search_area_list);
        waitUntil(() -> texts(results).contains("鹿城新闻"));
        clickText(results, "鹿城新闻");
        waitUntil(search::isFinishing);
        // The home tabs are awaited only after the search page's result has been passed back to
        // the area centre.
        returnResult(search, areas);
        View tabs = find(home, R.id.tab_layout);
        waitUntil(() -> texts(tabs).contains("鹿城首页"));
        // Equality on the whole list proves that no main-app tab, the centre tab among them, is
        // left beside the edition's two.
        assertEquals(Arrays.asList("鹿城首页", "我的"), texts(tabs));
        assertEquals(View.GONE, centre.getVisibility());
    }
}
