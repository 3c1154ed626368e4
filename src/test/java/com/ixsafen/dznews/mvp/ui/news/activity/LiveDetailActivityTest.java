package com.ixsafen.dznews.mvp.ui.news.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.testing.AppTest;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J49: the live footer tab lists the live server's events; a row opens the live room with its
 * reports and player, where liking and commenting ask for a login first and then reach the live
 * server.
 */
public class LiveDetailActivityTest extends AppTest {

    @Test
    public void liveTabOpensRoomWhereLoggedInUserLikesAndComments() throws Exception {
        server.startLive(443);
        Activity home = launchApp();
        View page = selectTab(home, "直播");
        waitUntil(() -> texts(page).containsAll(Arrays.asList("春季马拉松", "非遗展演回顾")));
        clickText(page, "春季马拉松");

        Activity room = next(home);
        assertEquals(LiveDetailActivity.class, room.getClass());
        View view = room.getWindow().getDecorView();
        waitUntil(() -> texts(view).contains("冲线瞬间。"));
        assertTrue(texts(view).contains("直播中"));
        // On mobile data the stream waits for "continue"; the player stand-in then plays it.
        LiveGSYVideoPlayer player = find(room, R.id.gsy_player);
        clickText(view, room.getString(R.string.noah_live_continue));
        waitUntil(() -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        // Not logged in: liking opens the login page.
        RecyclerView reports = find(room, R.id.recyclerView);
        reportAction(reports, R.id.tv_operation_like);
        Activity login = next(room);
        assertEquals(PhoneLoginActivity.class, login.getClass());
        logIn(login);
        idle();

        reportAction(reports, R.id.tv_operation_like);
        waitUntil(() -> texts(reports).contains("小孙，小编"));
        reportAction(reports, R.id.tv_operation_comment);
        ((EditText) find(room, R.id.et_ccontent)).setText("加油！");
        find(room, R.id.btn_sendComment).performClick();
        waitUntil(() -> texts(reports).contains("小编：加油！"));

        // The live server kept both: the room opened again shows them.
        room.finish();
        clickText(page, "春季马拉松");
        View again = next(home).getWindow().getDecorView();
        waitUntil(() -> texts(again).containsAll(Arrays.asList("小孙，小编", "小编：加油！")));

        // A live that approves its comments takes one but lists it only once approved.
        clickText(page, "非遗展演回顾");
        Activity replay = next(home);
        RecyclerView posts = find(replay, R.id.recyclerView);
        waitUntil(() -> texts(posts).contains("演出开始。"));
        reportAction(posts, R.id.tv_operation_comment);
        ((EditText) find(replay, R.id.et_ccontent)).setText("精彩！");
        find(replay, R.id.btn_sendComment).performClick();
        waitUntil(() -> replay.getString(R.string.noah_live_comment_success_approve).equals(toastText()));
        replay.finish();
        clickText(page, "非遗展演回顾");
        View reopened = next(home).getWindow().getDecorView();
        waitUntil(() -> texts(reopened).contains("演出开始。"));
        assertFalse(texts(reopened).contains("小编：精彩！"));
    }

    @Test
    public void unreachableLiveServerShowsRetryAndPagingStopsAtEmptyPage() throws Exception {
        Activity home = launchApp();
        View page = selectTab(home, "直播");
        EmptyLayout empty = page.findViewById(R.id.core_empty_layout);
        waitUntil(() -> texts(empty).contains("加载失败，点击重试"));

        server.startLive(443);
        empty.performClick();
        waitUntil(() -> empty.getVisibility() != View.VISIBLE && texts(page).contains("春季马拉松"));
        // Scrolling to the end loads page 2, which is empty: the three lives stay, with a notice.
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.scrollBy(0, 5000);
        waitUntil(() -> "没有更多数据了".equals(toastText()));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** Opens the action menu of the first report and taps one of its actions. */
    private void reportAction(RecyclerView reports, int action) {
        reports.getChildAt(0).findViewById(R.id.iv_right_tag).performClick();
        idle();
        reports.getChildAt(0).findViewById(action).performClick();
        idle();
    }
}
