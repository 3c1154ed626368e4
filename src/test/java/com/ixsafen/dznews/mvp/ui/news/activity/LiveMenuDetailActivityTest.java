/*
 * Opens item 1009 as a TV channel guide. It checks the day tabs, the programme list for a future
 * day and a past day, and the sources given to the player, which DetailPages.source reads. Each
 * new source raises a confirmation dialog that must be accepted before GSYVideoManager reports
 * playing.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J21: a TV channel's programme guide; the player stand-in plays nothing, it only takes the source. */
public class LiveMenuDetailActivityTest extends AppTest {

    @Test
    public void guidePlaysTheChannelListsEachDaysProgrammesAndPlaysReplays() {
        Activity home = launchApp();
        Activity guide = openNews(home, 1009);
        View player = find(guide, R.id.liveDetailPlayer);
        RecyclerView days = find(guide, R.id.reMenu);
        View programmes = find(guide, R.id.template_news_home_rat_list);
        waitUntil(() -> texts(programmes).containsAll(Arrays.asList("早间新闻", "午间新闻", "午后访谈", "晚间新闻")));
        assertEquals(7, days.getAdapter().getItemCount());
        // Seven days with today at index 3: three days back at 0 to 2, and three ahead at 4 to 6.
        assertEquals("今天", ((BaseQuickAdapter<?, ?>) days.getAdapter()).getData().get(3));
        // Off Wi-Fi the player asks before it plays the channel.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> GSYVideoManager.instance().isPlaying());
        assertEquals("http://localhost:8765/media/tv1.m3u8", DetailPages.source(player));
        // The play tag is the activity's class name followed by the item id, 1009.
        assertEquals("LiveMenuDetailActivity1009", GSYVideoManager.instance().getPlayTag());

        // Three days ahead: nothing has begun, no programme can be played.
        DetailPages.tap(days, 6);
        // equals demands the exact order: each programme's start time followed by its title, with
        // no 回看 buttons between them.
        waitUntil(() -> texts(programmes).equals(Arrays.asList("00:00", "早间新闻", "07:00", "午间新闻", "12:00", "午后访谈",
                "19:00", "晚间新闻")));
        // Three days back: every programme is a replay from its start.
        DetailPages.tap(days, 0);
        waitUntil(() -> texts(programmes).stream().filter("回看"::equals).count() == 4);
        clickText(programmes, "回看");
        // Subtracts three days of 86400000 ms each from now and formats the result as yyyy-MM-dd.
        // The first 回看 tapped belongs to the 00:00 programme, so the replay starts at T00:00.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 3 * 86400000L));
        assertEquals("http://localhost:8765/media/tv1.m3u8?start=" + day + "T00:00", DetailPages.source(player));
        // A new source: the player asks again, then plays it.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != first && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> GSYVideoManager.instance().isPlaying());

        // The chat tab shows the empty-comments text.
        clickText(find(guide, R.id.tab_home_news_sliding), "边看边聊");
        assertTrue(texts(guide.getWindow().getDecorView()).contains("暂时无评论内容"));
    }
}
