/*
 * Walks the feedback page, reached from the settings row of the mine tab, through three submits.
 * Logged out, a submit opens the phone login page and leaves the test server's feedback list
 * empty. After logging in there, a blank text gets a toast and keeps the page open, while a real
 * text closes the page and becomes the server's only entry.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.app.Activity;
import android.widget.EditText;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J37: feedback from the settings page needs login, refuses an empty text and sends the text to
 * the server, which answers with its message.
 */
public class FeedbackTest extends AppTest {

    @Test
    public void feedbackNeedsLoginThenIsSentAndClosesPage() {
        Activity home = launchApp();
        clickText(selectTab(home, "我的"), "设置");
        Activity settings = next(home);
        find(settings, R.id.rlFeedBack).performClick();
        Activity feedback = next(settings);
        assertEquals(FeedbackActivity.class, feedback.getClass());
        ((EditText) find(feedback, R.id.etSuggess)).setText("字体再大一些");
        find(feedback, R.id.title_right_btn).performClick();
        Activity login = next(feedback);
        assertEquals(PhoneLoginActivity.class, login.getClass());
        assertTrue(server.feedbackTexts().isEmpty());

        logIn(login);
        ((EditText) find(feedback, R.id.etSuggess)).setText("   ");
        find(feedback, R.id.title_right_btn).performClick();
        waitUntil(() -> "请输入反馈内容".equals(toastText()));
        assertFalse(feedback.isFinishing());

        ((EditText) find(feedback, R.id.etSuggess)).setText("字体再大一些");
        find(feedback, R.id.title_right_btn).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("感谢您的反馈", toastText());
        // A one-element list also shows that neither the logged-out submit nor the blank one
        // posted anything.
        assertEquals(Collections.singletonList("字体再大一些"), server.feedbackTexts());
    }
}
