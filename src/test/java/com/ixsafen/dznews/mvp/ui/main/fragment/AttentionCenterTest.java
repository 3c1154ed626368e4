/*
 * Tests following accounts. The first test follows one account in the centre's first range and
 * another through search, then checks that both show in my subscriptions. It then unfollows one on
 * its account page and checks that only that one leaves. The second test follows an account in the
 * home tab's account channel and checks that the subscription tab shows accounts and items from
 * followed accounts, without the excluded item. follow taps a row's button and waits for both the
 * toast and the new label; rowOf finds that row by walking the view tree.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.activity.AttentionCenterActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.AttentionDetailActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J41, J40: the subscription center finds accounts by range and by search and follows them;
 * followed accounts show in my subscriptions and feed the subscription tab, and unfollowing on an
 * account's page takes them out again.
 */
public class AttentionCenterTest extends AppTest {

    @Test
    public void followInCenterShowsInMySubscriptionsAndUnfollowOnAccountPage() {
        Activity home = launchApp();
        View mySubscriptions = selectChannel(selectTab(home, "首页"), "我的订阅");
        clickText(mySubscriptions, "+ 更多订阅");
        Activity center = next(home);
        assertEquals(AttentionCenterActivity.class, center.getClass());
        View root = center.getWindow().getDecorView();
        // Both range tabs and the first range's accounts load before anything is tapped.
        waitUntil(() -> texts(root).containsAll(Arrays.asList("政务", "媒体", "市政府", "交通局")));

        follow(root, "交通局", "订阅成功");
        clickText(root, "媒体");
        // Switching range replaces the list, so 交通局 must be gone and 晚报 present.
        waitUntil(() -> texts(root).contains("晚报") && !texts(root).contains("交通局"));
        EditText search = find(center, R.id.et_search);
        search.setText("晚");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = find(center, R.id.rv_search_result);
        // The result list is separate from the range list and is only visible after a search.
        waitUntil(() -> results.getVisibility() == View.VISIBLE && texts(results).contains("晚报"));
        follow(results, "晚报", "订阅成功");

        center.finish();
        // The centre's result is passed back to home before the channel is checked for the new
        // rows.
        returnResult(center, home);
        waitUntil(() -> texts(mySubscriptions).containsAll(Arrays.asList("交通局", "晚报")));
        // An account shown in the centre but never followed must not appear in my subscriptions.
        assertFalse(texts(mySubscriptions).contains("市政府"));

        clickText(mySubscriptions, "交通局");
        Activity account = next(home);
        assertEquals(AttentionDetailActivity.class, account.getClass());
        TextView button = find(account, R.id.tv_subscribe_btn);
        waitUntil(() -> "已订阅".equals(button.getText().toString()));
        button.performClick();
        waitUntil(() -> "+ 订阅".equals(button.getText().toString()));
        assertEquals("已取消订阅", toastText());
        account.finish();
        // As with the centre, the account page's result goes back to home before the list is
        // checked again.
        returnResult(account, home);
        waitUntil(() -> !texts(mySubscriptions).contains("交通局"));
        assertTrue(texts(mySubscriptions).contains("晚报"));
    }

    @Test
    public void subscriptionTabShowsAccountsAndFollowedAccountsContents() {
        Activity home = launchApp();
        View center = selectChannel(selectTab(home, "首页"), "订阅号");
        waitUntil(() -> texts(center).contains("交通局"));
        follow(center, "交通局", "订阅成功");

        View feed = selectTab(home, "订阅");
        waitUntil(() -> texts(feed).containsAll(Arrays.asList("市政府", "交通局", "晚报", "图片新闻", "详情样式")));
        // This item must be absent from the subscription feed.
        assertFalse(texts(feed).contains("今日要闻摘要"));
    }

    /** Taps the follow button of the account's row and waits for the server's answer. */
    private void follow(View list, String title, String message) {
        View row = rowOf(list, title);
        TextView button = row.findViewById(R.id.tv_subscribe_btn);
        assertEquals("+ 订阅", button.getText().toString());
        button.performClick();
        waitUntil(() -> message.equals(toastText()));
        // The row is looked up again because the list may rebind it after the answer, leaving the
        // first row view stale.
        waitUntil(() -> "已订阅".equals(((TextView) rowOf(list, title).findViewById(R.id.tv_subscribe_btn)).getText().toString()));
    }

    /**
     * Returns the first row depth-first whose texts contain the title, or null if there is none;
     * follow would then fail on findViewById.
     */
    private static View rowOf(View view, String title) {
        // Requiring a RecyclerView parent returns the whole item view rather than a nested label
        // inside it.
        if (view.getParent() instanceof RecyclerView && texts(view).contains(title)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = rowOf(((ViewGroup) view).getChildAt(i), title);
            if (row != null) {
                return row;
            }
        }
        return null;
    }
}
