package com.ixsafen.dznews.mvp.ui.news.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J20: a video item's detail; the player stand-in plays nothing, it only takes the source. */
public class VideoDetailActivityTest extends AppTest {

    @Test
    public void videoPlaysWithTextEpisodesRelatedItemsAndBar() {
        Activity home = launchApp();
        Activity video = openNews(home, 1006);
        View page = video.getWindow().getDecorView();
        waitUntil(() -> texts(page).contains("猜你喜欢"));
        View player = find(video, R.id.videoDetailPlayer);
        waitUntil(() -> GSYVideoManager.instance().isPlaying());
        assertEquals("VideoDetailActivity1006", GSYVideoManager.instance().getPlayTag());
        assertEquals("http://localhost:8765/media/1006.mp4", DetailPages.source(player));
        RecyclerView list = find(video, R.id.recyclerView);
        assertTrue(texts(list).containsAll(Arrays.asList("新闻联播", "今日联播。", "看点", "3", "上集")));
        assertEquals(View.VISIBLE, find(video, R.id.videoDetailBottomBar).getVisibility());
        // Related videos (content type 2) under "guess you like".
        assertEquals(Arrays.asList("现场视频", "纪录片"), titles(list).subList(0, 2));

        DetailPages.tap(find(video, R.id.lookList), 1);
        assertEquals("http://localhost:8765/media/1006-2.mp4", DetailPages.source(player));
        // The episode is a new source: its start click plays it (off Wi-Fi once allowed) rather
        // than pausing the last one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> GSYVideoManager.instance().isPlaying());
        DetailPages.tap(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() + 1);
        Activity other = next(video);
        waitUntil(() -> texts(other.getWindow().getDecorView()).contains("城市纪录。"));
    }
}
