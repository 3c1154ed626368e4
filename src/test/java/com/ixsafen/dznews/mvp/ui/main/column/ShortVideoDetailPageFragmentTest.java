package com.ixsafen.dznews.mvp.ui.main.column;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.activity.CommentActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.ShortVideoDetailActivity;
import com.ixsafen.dznews.testing.AppTest;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertEquals(2, pager.getCurrentItem());
        View page = page(pager);
        assertEquals("纪录片", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        LiveGSYVideoPlayer player = page.findViewById(R.id.gsy_video_player);
        // Not on Wi-Fi the player asks before it plays on its own: go on.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> player.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
    }

    @Test
    public void pageLikesOnceAndCollectsBothWaysOnTheServer() throws Exception {
        Activity home = launchApp();
        View page = page(firstPager(selectTab(home, "竖屏")));
        TextView likes = page.findViewById(R.id.tv_like_num);
        TextView collections = page.findViewById(R.id.tv_collect_num);
        waitUntil(() -> "新闻联播".contentEquals(((TextView) page.findViewById(R.id.tv_title)).getText()));

        page.findViewById(R.id.iv_like).performClick();
        page.findViewById(R.id.iv_like).performClick();
        assertEquals("1", likes.getText().toString());
        waitUntil(() -> detail(1006).get("Likes").getAsLong() == 1);

        page.findViewById(R.id.iv_collect).performClick();
        assertEquals("1", collections.getText().toString());
        waitUntil(() -> detail(1006).get("Collections").getAsLong() == 1);
        page.findViewById(R.id.iv_collect).performClick();
        assertEquals("0", collections.getText().toString());
        waitUntil(() -> detail(1006).get("Collections").getAsLong() == 0);
    }

    @Test
    public void pageCommentNeedsALoginAndItsShareOffersThePlatformsAndTheLink() throws Exception {
        Activity home = launchApp();
        View page = page(firstPager(selectTab(home, "竖屏")));
        waitUntil(() -> page.findViewById(R.id.iv_comment).isShown());

        comment(home, page, "好看");
        waitUntil(() -> "请先登录".equals(toastText()));
        logIn();
        comment(home, page, "好看");
        waitUntil(() -> "评论成功".equals(toastText()));
        assertEquals("好看", comments(1006).get(0));

        page.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        idle();
        // The share service's app is not on the device (stand-in): the user is told to install it.
        clickText(share.getWindow().getDecorView(), "微信好友");
        assertEquals("请先安装该应用", toastText());
        clickText(share.getWindow().getDecorView(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://localhost:" + PORT + "/page/news/1006", String.valueOf(clipboard.getText()));
    }

    /** Writes the comment on the comment page the page opens and sends it. */
    private void comment(Activity home, View page, String text) {
        page.findViewById(R.id.iv_comment).performClick();
        Activity input = next(home);
        assertEquals(CommentActivity.class, input.getClass());
        ((EditText) find(input, R.id.etComment)).setText(text);
        find(input, R.id.tvSend).performClick();
        assertTrue(input.isFinishing());
        returnResult(input, home);
        idle();
    }

    private static ViewPager firstPager(View view) {
        return view.findViewById(R.id.vertical_view_pager);
    }

    /** The view of the page the vertical pager shows. */
    private View page(ViewPager pager) {
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** The content as the server's detail call answers it. */
    private static JsonObject detail(long id) throws Exception {
        return get("/Service/ContentSvr.svc/GetContentDetail?contentId=" + id).getAsJsonObject("Data");
    }

    /** The texts of the content's comments, newest first. */
    private static List<String> comments(long id) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonElement c : get("/Service/ContentSvr.svc/GetContentComment?contentId=" + id + "&pageNo=1")
                .getAsJsonArray("Data")) {
            out.add(c.getAsJsonObject().get("CommentText").getAsString());
        }
        return out;
    }

    private static JsonObject get(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL("http://localhost:" + PORT + path).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }
}
