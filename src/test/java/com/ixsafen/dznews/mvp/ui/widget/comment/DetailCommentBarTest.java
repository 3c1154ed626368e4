/*
 * Opens article 1001 from the home page and works its bottom bar. Commenting while logged out
 * opens login first. After that an empty send is refused, and a padded comment is posted and
 * appears trimmed in the comment page. Likes and dislikes are checked against the server's counts
 * for the content and against the bar's like flag when the article is reopened.
 */
package com.ixsafen.dznews.mvp.ui.widget.comment;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J23, J25: the bottom bar of an article opened from a home row: comment (login first), like and
 * dislike.
 */
public class DetailCommentBarTest extends AppTest {

    private Activity openArticle(Activity home) {
        Activity detail = openNews(home, 1001);
        // The bar is hidden until the article has loaded, so every test waits for it.
        waitUntil(() -> find(detail, R.id.detailCommentBar).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void commentAsksLoginThenIsSentAndListed() {
        Activity detail = openArticle(launchApp());
        find(detail, R.id.comment_editor).performClick();
        Activity login = next(detail);
        assertEquals(PhoneLoginActivity.class, login.getClass());
        logIn(login);

        find(detail, R.id.comment_editor).performClick();
        // The comment input is looked up anew on each poll, because it exists or shows only after
        // the editor is tapped.
        waitUntil(() -> detail.findViewById(R.id.etComment) != null && detail.findViewById(R.id.etComment).isShown());
        find(detail, R.id.tvSend).performClick();
        assertEquals("评论内容不能超过200字", toastText());
        ((EditText) find(detail, R.id.etComment)).setText("  春耕正当时  ");
        find(detail, R.id.tvSend).performClick();
        waitUntil(() -> "评论成功".equals(toastText()));

        find(detail, R.id.ibtnSkipCommentPage).performClick();
        Activity comments = next(detail);
        View list = comments.getWindow().getDecorView();
        // The comment is listed without the spaces around it that were typed.
        waitUntil(() -> texts(list).contains("春耕正当时"));
        assertTrue(texts(list).containsAll(Arrays.asList("小编", "好消息！")));
    }

    @Test
    public void likeIsKeptLocallyAndTakenBackOnTheServer() {
        Activity home = launchApp();
        Activity detail = openArticle(home);
        // A baseline read from the server, so the test does not depend on the seeded count.
        long likes = contentCount(1001, "Likes");
        find(detail, R.id.ibtnUp).performClick();
        waitUntil(() -> "点赞成功".equals(toastText()));
        assertEquals(likes + 1, contentCount(1001, "Likes"));

        // Opened again, the bar knows the like, so the next tap takes it back.
        detail.finish();
        Activity again = openArticle(home);
        assertTrue(((DetailCommentBar) find(again, R.id.detailCommentBar)).isLike());
        find(again, R.id.ibtnUp).performClick();
        waitUntil(() -> "已取消点赞".equals(toastText()));
        assertEquals(likes, contentCount(1001, "Likes"));

        find(again, R.id.ibtnUp).performClick();
        waitUntil(() -> "点赞成功".equals(toastText()));
        find(again, R.id.ibtnDown).performClick();
        waitUntil(() -> "踩成功".equals(toastText()));
        // Exactly one dislike is on the server, and the like made just before is no longer set on
        // the bar.
        assertEquals(1, contentCount(1001, "Hates"));
        assertFalse(((DetailCommentBar) find(again, R.id.detailCommentBar)).isLike());
    }

    @Test
    public void dislikeTakesBackTheLikeOnTheServerAndTheDevice() {
        Activity home = launchApp();
        Activity detail = openArticle(home);
        long likes = contentCount(1001, "Likes");
        find(detail, R.id.ibtnUp).performClick();
        // Waits on the server's count, not a toast, so the dislike starts from a recorded like.
        waitUntil(() -> contentCount(1001, "Likes") == likes + 1);
        find(detail, R.id.ibtnDown).performClick();
        // The dislike and the like's cancel go out together: wait on the server, not on the toasts.
        waitUntil(() -> contentCount(1001, "Hates") == 1 && contentCount(1001, "Likes") == likes);

        detail.finish();
        // After reopening, the bar no longer shows the like that the dislike took back.
        assertFalse(((DetailCommentBar) find(openArticle(home), R.id.detailCommentBar)).isLike());
    }
}
