package com.dravator.intelligentspeech.aWordRecognize.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J29: the microphone of the search page opens the voice board. Without the microphone
 * permission a press shows the board's permission state; a press too short to hear anything shows
 * "not heard, try again"; a full press runs the recognizer (speech service stand-in), whose empty
 * result closes the board and searches nothing.
 */
public class SearchVoiceBoardTest extends AppTest {

    private static void press(View button, int action) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }

    @Test
    public void pressesOfTheVoiceBoardEndInItsStatesOrAnEmptySearch() {
        Activity home = launchApp();
        tapTitleButton(selectTab(home, "首页"), TitleMenu.TITLE_MENU_ID_SEARCH);
        Activity search = next(home);
        find(search, R.id.ivSearch).performClick();
        SearchVoiceBoard board = (SearchVoiceBoard) ShadowDialog.getLatestDialog();
        View ui = board.getWindow().getDecorView();
        View button = ui.findViewById(R.id.iv_speechBtn);
        assertTrue(texts(ui).contains("按住说话"));

        press(button, MotionEvent.ACTION_DOWN);
        assertTrue(texts(ui).contains("麦克风不可用"));
        press(button, MotionEvent.ACTION_UP);
        board.dismiss();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        find(search, R.id.ivSearch).performClick();
        press(button, MotionEvent.ACTION_DOWN);
        press(button, MotionEvent.ACTION_UP);
        assertTrue(texts(ui).containsAll(java.util.Arrays.asList("抱歉，没有听清", "请换个安静的地方再试")));

        long down = System.currentTimeMillis();
        press(button, MotionEvent.ACTION_DOWN);
        assertTrue(texts(ui).contains("手指上滑，取消搜索"));
        waitUntil(() -> System.currentTimeMillis() - down > 1500);
        press(button, MotionEvent.ACTION_UP);
        waitUntil(() -> !board.isShowing());
        waitUntil(() -> "请输入搜索内容".equals(toastText()));
        for (Intent started; (started = shadowOf(search).getNextStartedActivity()) != null; ) {
            assertNull("no result page", started.getComponent());
        }
    }
}
