/*
 * Tests the short-video screens. The first test taps a video in the short-video tab and checks
 * that the vertical pager opens on that video's page with four pages, and that it plays once the
 * mobile-data prompt is accepted. The second works on the current page of the vertical tab for
 * content 1006. It checks that a like counts once and that collecting toggles both ways, each
 * confirmed in the server's counts. It also checks that commenting is refused until login and that
 * sharing copies the page link. page returns the current page fragment's view, and comment goes
 * through the comment activity and passes its result back to home.
 */
package com.ixsafen.dznews.mvp.ui.main.column;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.google.gson.JsonObject;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.activity.CommentActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.ShortVideoDetailActivity;
import com.ixsafen.dznews.testing.AppTest;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J15: short videos: the list opens the vertical pages at the tapped video; on a page the user
 * likes, collects, comments and shares.
 */
public class ShortVideoDetailPageFragmentTest extends AppTest {

    @Test
    public void shortVideoListOpensTheVerticalPagesAtTheTappedVideoAndPlaysIt() {
        Activity home = launchApp();
        View list = selectTab(home, "短视频");
        waitUntil(() -> texts(list).containsAll(asList("短视频", "新闻联播", "纪录片")));
        clickText(list, "纪录片");
        Activity detail = next(home);
        assertEquals(ShortVideoDetailActivity.class, detail.getClass());
        ViewPager pager = find(detail, R.id.vertical_view_pager);
        // The pager's adapter is set after loading, so both the adapter and its count of four are
        // awaited.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // The pager opens at index 2, the position of the tapped 纪录片 in its pages.
        assertEquals(2, pager.getCurrentItem());
        View page = page(pager);
        assertEquals("纪录片", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        LiveGSYVideoPlayer player = page.findViewById(R.id.gsy_video_player);
        // Not on Wi-Fi the player asks before it plays on its own: go on.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Accepting the prompt with its positive button lets automatic playback go on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> player.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
    }

    @Test
    public void pageLikesOnceCollectsBothWaysCommentsAfterLoginAndCopiesItsLink() {
        Activity home = launchApp();
        View page = page(selectTab(home, "竖屏").findViewById(R.id.vertical_view_pager));
        TextView likes = page.findViewById(R.id.tv_like_num);
        TextView collections = page.findViewById(R.id.tv_collect_num);
        waitUntil(() -> "新闻联播".contentEquals(((TextView) page.findViewById(R.id.tv_title)).getText()));

        page.findViewById(R.id.iv_like).performClick();
        // The second tap neither undoes the like nor adds another, so the count stays at 1.
        page.findViewById(R.id.iv_like).performClick();
        assertEquals("1", likes.getText().toString());
        // The like reaches the server asynchronously, so its count for content 1006 is awaited.
        waitUntil(() -> contentCount(1006, "Likes") == 1);
        page.findViewById(R.id.iv_collect).performClick();
        assertEquals("1", collections.getText().toString());
        waitUntil(() -> contentCount(1006, "Collections") == 1);
        // A second collect tap removes the collection, both on screen and on the server.
        page.findViewById(R.id.iv_collect).performClick();
        assertEquals("0", collections.getText().toString());
        waitUntil(() -> contentCount(1006, "Collections") == 0);

        // The first attempt is made logged out and must end in the login-first toast.
        comment(home, page, "好看");
        waitUntil(() -> "请先登录".equals(toastText()));
        logIn();
        comment(home, page, "好看");
        waitUntil(() -> "评论成功".equals(toastText()));
        // Page 1 of the comment list puts the newest comment first, so index 0 is the one just
        // sent.
        JsonObject newest = serverData("/Service/ContentSvr.svc/GetContentComment?contentId=1006&pageNo=1")
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("好看", newest.get("CommentText").getAsString());

        page.findViewById(R.id.iv_share).performClick();
        // idle lets the share dialog open before it is looked up.
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is built from the test server's port and the content id, 1006.
        assertEquals("http://localhost:" + PORT + "/page/news/1006", String.valueOf(clipboard.getText()));
    }

    /** Writes the comment on the comment page the page opens and sends it. */
    private void comment(Activity home, View page, String text) {
        page.findViewById(R.id.iv_comment).performClick();
        Activity input = next(home);
        assertEquals(CommentActivity.class, input.getClass());
        ((EditText) find(input, R.id.etComment)).setText(text);
        find(input, R.id.tvSend).performClick();
        // Send finishes the comment activity at once; returnResult hands its result to home, and
        // idle runs what that posts.
        assertTrue(input.isFinishing());
        returnResult(input, home);
        idle();
    }

    /** The view of the page the vertical pager shows. */
    private View page(ViewPager pager) {
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // instantiateItem is asked for the current position to reach the fragment already shown
        // there; its view is what the page controls are found in.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }
}
