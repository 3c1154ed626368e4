/*
 * Collects article 1001 from its comment bar, then checks the collection list opened from the mine
 * tab. The row opens the article with its star on. Deleting the row through its swipe menu empties
 * the list both at once and when reopened, and clears the star on the article. openCollections and
 * swipeLeft are the shared steps.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.comment.DetailCommentBar;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J26: the star of an article's bar collects it; the mine page's "my collections" lists it from
 * the server, opens it, and its swipe menu deletes it there and locally.
 */
public class UserCollectionTest extends AppTest {

    private Activity openCollections(Activity home) {
        View mine = selectTab(home, "我的");
        waitUntil(() -> texts(mine).contains("我的收藏"));
        clickText(mine, "我的收藏");
        Activity list = next(home);
        assertEquals(UserCollectionActivity.class, list.getClass());
        return list;
    }

    /** Drags the row at the position from right to left, as a finger opening its swipe menu. */
    private void swipeLeft(RecyclerView list, int position) {
        // The row must already be laid out, since findViewByPosition returns null for a position
        // with no view.
        View row = list.getLayoutManager().findViewByPosition(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Every event shares one down time; the press starts 10 pixels inside the right edge.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        // Moves in 20-pixel steps: on a 480-pixel-wide list, x runs 450, 430 and so on down to 10,
        // and the release then lands at 0.
        for (int x = list.getWidth() - 30; x > 0; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, y, 0));
        // Runs pending main-thread work so the opened menu's delete button can be found.
        idle();
    }

    @Test
    public void collectedArticleIsListedOpenedAndDeleted() {
        Activity home = launchApp();
        Activity detail = openNews(home, 1001);
        waitUntil(() -> find(detail, R.id.detailCommentBar).getVisibility() == View.VISIBLE);
        find(detail, R.id.ibtnCollection).performClick();
        assertEquals("收藏成功", toastText());
        detail.finish();

        Activity list = openCollections(home);
        View root = list.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("春耕备耕忙"));
        clickText(root, "春耕备耕忙");
        Activity opened = next(list);
        assertEquals(NewsDetailActivity.class, opened.getClass());
        // The star is on for an article opened from the list, not only on the page that collected
        // it.
        assertTrue(((DetailCommentBar) find(opened, R.id.detailCommentBar)).isCollect());
        opened.finish();

        swipeLeft(find(list, R.id.swipeMenuRecyclerView), 0);
        clickText(root, "删除");
        waitUntil(() -> texts(root).contains(list.getString(R.string.tips_empty_collection_list)));
        list.finish();
        Activity reopened = openCollections(home);
        View root2 = reopened.getWindow().getDecorView();
        idle();
        // Reopened, the list is fetched again, so staying empty shows that the delete reached the
        // server.
        assertTrue(texts(root2).contains(list.getString(R.string.tips_empty_collection_list)));
        assertFalse(texts(root2).contains("春耕备耕忙"));
        Activity article = openNews(home, 1001);
        // The article's bar no longer shows the star, so the local record was removed as well.
        assertFalse(((DetailCommentBar) find(article, R.id.detailCommentBar)).isCollect());
    }
}
