/*
 * Checks the video channel templates and inline playback through the UI. A live channel keeps only
 * its video rows and plays the tapped one in a top player, while the grid and image channels send
 * taps to their detail activities. An inline video row plays in place, and its like toggles
 * against the server count. Changing the tab or the channel sets a playing player back to its
 * normal state. Player states are compared with GSYVideoView's constants, and each play needs
 * acceptMobileData, because the player asks about mobile data first. The tall screen qualifier
 * lets more rows be laid out at once.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.activity.LiveMenuDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoDetailActivity;
import com.ixsafen.dznews.testing.AppTest;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J14: video channels and inline video. The stand-in player decodes nothing; its states show
 * what the screens asked of it.
 */
@Config(qualifiers = "h1200dp")
public class NavigatorVideoFragmentTest extends AppTest {

    @Test
    public void liveChannelKeepsOnlyVideoRowsAndPlaysTheTappedOneOnTopUntilTheTabChanges() {
        Activity home = launchApp();
        View channel = selectChannel(selectTab(home, "首页"), "播放");
        RecyclerView list = channel.findViewById(R.id.recyclerView);
        // Requires exactly these two titles, so any row that is not a video is dropped from this
        // channel.
        waitUntil(() -> titles(list).equals(asList("新闻联播", "体育频道")));
        LiveGSYVideoPlayer top = channel.findViewById(R.id.videoTop);
        // The live channel shows its top player before any row is tapped.
        assertEquals(View.VISIBLE, top.getVisibility());
        clickText(list, "体育频道");
        // Playback starts only after the mobile-data question is answered.
        acceptMobileData();
        waitUntil(() -> top.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        selectTab(home, "九宫格");
        // Switching the footer tab sets the top player back to normal.
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, top.getCurrentPlayer().getCurrentState());
    }

    @Test
    public void videoGridAndImageChannelOpenTheDetailOfEachTemplate() {
        Activity home = launchApp();
        View page = selectTab(home, "首页");
        View grid = selectChannel(page, "视频");
        // The grid lists all four video titles in this order.
        waitUntil(() -> titles(grid.findViewById(R.id.recyclerView)).equals(asList("新闻联播", "现场视频", "纪录片", "体育频道")));
        clickText(grid, "纪录片");
        assertEquals(VideoDetailActivity.class, next(home).getClass());

        View images = selectChannel(page, "影像");
        RecyclerView list = images.findViewById(R.id.recyclerView);
        waitUntil(() -> titles(list).equals(asList("新闻联播", "体育频道")));
        // The image channel hides the top player that the live channel shows.
        assertEquals(View.GONE, images.findViewById(R.id.videoTop).getVisibility());
        // Scrolls to the last item so the last title is laid out before it is clicked.
        list.scrollToPosition(((BaseQuickAdapter<?, ?>) list.getAdapter()).getItemCount() - 1);
        idle();
        clickText(list, "体育频道");
        // The image template opens a different detail page than the grid does.
        assertEquals(LiveMenuDetailActivity.class, next(home).getClass());
    }

    @Test
    public void inlineVideoRowPlaysInPlaceAndItsLikeTogglesWithTheServer() {
        Activity home = launchApp();
        View page = selectTab(home, "首页");
        RecyclerView list = selectChannel(page, "要闻").findViewById(R.id.recyclerView);
        waitUntil(() -> titles(list).contains("现场视频"));
        // Scrolls to the title's index plus one so that row is laid out before findViewById looks
        // up its player.
        list.scrollToPosition(titles(list).indexOf("现场视频") + 1);
        idle();
        LiveGSYVideoPlayer player = list.findViewById(R.id.gsy_item_player);
        // Starts playback from the row's cover button, not from the top player.
        player.findViewById(R.id.video_player_cover_start).performClick();
        acceptMobileData();
        waitUntil(() -> player.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        TextView likes = list.findViewById(R.id.t_listitem_videonews_rat_up_count);
        list.findViewById(R.id.up_container).performClick();
        // The count goes from 5 to 6 on screen right after the tap.
        assertEquals("6", likes.getText().toString());
        // The server's like count for content 1007 follows, reaching 6.
        waitUntil(() -> contentCount(1007, "Likes") == 6);
        // A second tap takes the like back instead of liking twice.
        list.findViewById(R.id.up_container).performClick();
        assertEquals("5", likes.getText().toString());
        waitUntil(() -> contentCount(1007, "Likes") == 5);

        // Another channel page releases the playing video.
        selectChannel(page, "本地");
        // The inline player returns to normal once another channel is selected.
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.getCurrentPlayer().getCurrentState());
    }

    /**
     * Checks the same release of an inline player in the 资讯D tab's template.
     */
    @Test
    public void infoFlowDChannelChangeReleasesThePlayingInlineVideo() {
        Activity home = launchApp();
        View page = selectTab(home, "资讯D");
        RecyclerView list = selectChannel(page, "要闻").findViewById(R.id.recyclerView);
        waitUntil(() -> titles(list).contains("现场视频"));
        list.scrollToPosition(titles(list).indexOf("现场视频") + 1);
        idle();
        LiveGSYVideoPlayer player = list.findViewById(R.id.gsy_item_player);
        player.findViewById(R.id.video_player_cover_start).performClick();
        acceptMobileData();
        waitUntil(() -> player.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);

        selectChannel(page, "本地");
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.getCurrentPlayer().getCurrentState());
    }

    /** Not on Wi-Fi, the player asks before it plays: go on. */
    private void acceptMobileData() {
        // Runs the looper so the question dialog is showing before it is fetched.
        idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // Presses the positive button, which lets playback go on.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
