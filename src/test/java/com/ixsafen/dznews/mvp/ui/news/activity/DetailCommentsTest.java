/*
 * Opens article 1001's comment page from its detail page, replies to a comment after logging in,
 * likes it, then takes the like back and pages past the end. openComments reads the home field, so
 * each test sets it first. row finds a comment's row by its text, and likes reads that row's like
 * count.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J24: the comment page of an article: replies after login, likes a comment, pages to the end.
 */
public class DetailCommentsTest extends AppTest {

    /**
     * Set at the start of each test; openComments opens the article from it.
     */
    private Activity home;

    private Activity openComments() {
        Activity detail = openNews(home, 1001);
        waitUntil(() -> find(detail, R.id.detailCommentBar).getVisibility() == View.VISIBLE);
        find(detail, R.id.ibtnSkipCommentPage).performClick();
        Activity page = next(detail);
        waitUntil(() -> texts(page.getWindow().getDecorView()).contains("好消息！"));
        return page;
    }

    /** The row of the comment with this text. */
    private static View row(View view, String text) {
        // Depth-first search. A comment text view whose text matches returns its parent as the
        // row. Otherwise the children are searched in order and the first match wins, or null is
        // returned when nothing matches.
        if (view.getId() == R.id.tvComent && text.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView likes(View root, String text) {
        // Throws NullPointerException when no row holds the text, so callers must wait for the
        // comments to load first.
        return row(root, text).findViewById(R.id.tvCommentUp);
    }

    @Test
    public void replyAfterLoginLikeACommentAndPageToTheEnd() {
        home = launchApp();
        Activity page = openComments();
        View root = page.getWindow().getDecorView();

        // Before login, this tap opens the login page. After logIn, the same tap opens a popup
        // whose wrapper starts the reply input.
        row(root, "好消息！").performClick();
        logIn(next(page));
        idle();
        row(root, "好消息！").performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rlCommentWrapper).performClick();
        ((EditText) find(page, R.id.etComment)).setText("同意");
        find(page, R.id.tvSend).performClick();
        waitUntil(() -> "评论成功".equals(toastText()));

        // The seeded comment starts with 2 likes, and one tap makes it 3.
        assertEquals("2", likes(root, "好消息！").getText().toString());
        likes(root, "好消息！").performClick();
        waitUntil(() -> "3".contentEquals(likes(root, "好消息！").getText()));

        // Opened again, the page lists the reply and knows the like, so a tap takes it back on the server.
        page.finish();
        Activity again = openComments();
        View root2 = again.getWindow().getDecorView();
        assertTrue(texts(root2).contains("回复 小编: 同意"));
        assertEquals("3", likes(root2, "好消息！").getText().toString());
        likes(root2, "好消息！").performClick();
        waitUntil(() -> "2".contentEquals(likes(root2, "好消息！").getText()));
        again.finish();
        Activity last = openComments();
        assertEquals("2", likes(last.getWindow().getDecorView(), "好消息！").getText().toString());

        // The comments fit on the first page: the next one is empty and adds nothing.
        RecyclerView.Adapter<?> rows = ((RecyclerView) find(last, R.id.recyclerView)).getAdapter();
        // Taken before the pull-up so it can be compared once the empty page has come back.
        int count = rows.getItemCount();
        pullUp(find(last, R.id.refreshLayout));
        waitUntil(() -> "没有更多数据了".equals(toastText()));
        assertEquals(count, rows.getItemCount());
    }
}
