package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.intelligentspeech.speechSynthesizer.service.LockService;
import com.dravator.intelligentspeech.token.TokenDataSave;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.activity.SpeechLockActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * J48: the speech icon of a list row reads the channel's voice items aloud (the speech service
 * stand-in answers with silence, no audio device plays it): the speech bar shows the item read,
 * the row is marked read, and the bar pauses, skips and closes; with the screen off the lock-screen
 * player takes over.
 */
@Config(qualifiers = "w360dp-h1400dp", shadows = SpeechControlFragmentTest.ShadowNoWallpaper.class)
public class SpeechControlFragmentTest extends AppTest {

    @Before
    public void freshToken() {
        // The token cache keeps its preferences in a static; a new process starts without a token.
        resetStatics(TokenDataSave.class, "mSharedPreferences");
    }

    @Test
    public void rowSpeechIconReadsListAloudWithBarControls() {
        Activity home = launchApp();
        View page = selectTab(home, "首页");
        waitUntil(() -> texts(page).contains("春耕备耕忙"));
        row(page, "春耕备耕忙").findViewById(R.id.t_listitem_basenews_speech_btn).performClick();

        View bar = page.findViewById(R.id.speech_view);
        TextView title = bar.findViewById(R.id.tv_speech_title);
        waitUntil(() -> bar.isShown() && playing(title, "春耕备耕忙"));
        tap(bar, R.id.iv_speech_control, AudioPlayerStatus.PAUSE);
        waitUntil(() -> R.mipmap.ic_speech == shadowOf(((ImageView) row(page, "春耕备耕忙")
                .findViewById(R.id.t_listitem_basenews_speech_btn)).getDrawable()).getCreatedFromResId());

        bar.findViewById(R.id.iv_speech_next).performClick();
        waitUntil(() -> playing(title, "图说春天"));
        tap(bar, R.id.iv_speech_control, AudioPlayerStatus.PAUSE);
        bar.findViewById(R.id.iv_speech_previous).performClick();
        waitUntil(() -> playing(title, "春耕备耕忙"));
        tap(bar, R.id.iv_speech_control, AudioPlayerStatus.PAUSE);
        tap(bar, R.id.iv_speech_control, AudioPlayerStatus.PLAY);
        // Read to its end, the row hands on to the next one.
        waitUntil(() -> playing(title, "图说春天"));

        bar.findViewById(R.id.iv_speech_close).performClick();
        idle();
        assertFalse(bar.isShown());
        assertEquals(AudioPlayerStatus.END, SpeechSynthesizerManage.instance().getPlayStatus());
    }

    @Test
    public void lockScreenTakesOverPausedReadingAndFirstItemHasNoPrevious() {
        // Android would run the lock service for the player's bind; bind the player again to it.
        Application app = RuntimeEnvironment.getApplication();
        LockService service = Robolectric.buildService(LockService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LockService.class),
                service.onBind(new Intent()));
        SpeechSynthesizerManage.instance().release();
        SpeechSynthesizerManage.instance().restart();

        Activity home = launchApp();
        View page = selectTab(home, "首页");
        waitUntil(() -> texts(page).contains("春耕备耕忙"));
        row(page, "春耕备耕忙").findViewById(R.id.t_listitem_basenews_speech_btn).performClick();
        View bar = page.findViewById(R.id.speech_view);
        waitUntil(() -> playing(bar.findViewById(R.id.tv_speech_title), "春耕备耕忙"));
        tap(bar, R.id.iv_speech_control, AudioPlayerStatus.PAUSE);
        bar.findViewById(R.id.iv_speech_previous).performClick();
        assertEquals("已经是第一条了", toastText());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Activity lock = next(home);
        assertEquals(SpeechLockActivity.class, lock.getClass());
        TextView title = find(lock, R.id.tv_speech_title);
        assertEquals("春耕备耕忙", title.getText().toString());
        find(lock, R.id.play_control_next).performClick();
        waitUntil(() -> playing(title, "图说春天"));
    }

    /** True while the item with this title plays and the view shows it. */
    private static boolean playing(TextView title, String text) {
        return text.equals(title.getText().toString())
                && SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY;
    }

    /** Taps a control of the bar and checks the player's state after it. */
    private static void tap(View bar, int id, int status) {
        bar.findViewById(id).performClick();
        assertEquals(status, SpeechSynthesizerManage.instance().getPlayStatus());
    }

    /** The platform's wallpaper shadow names a class this Android version lacks; none is shown. */
    @Implements(WallpaperManager.class)
    public static class ShadowNoWallpaper {
        @Implementation
        protected Drawable getDrawable() {
            return null;
        }
    }

    /** The list row (a child of the channel's list) showing the title. */
    private static View row(View page, String title) {
        for (RecyclerView list : lists(page, new ArrayList<>())) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View button = list.getChildAt(i).findViewById(R.id.t_listitem_basenews_speech_btn);
                if (button != null && button.isShown() && texts(list.getChildAt(i)).contains(title)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The lists shown under the view. */
    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.isShown()) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
