package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.app.Activity;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.EditorDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.PokeDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.upload.UploadGenericActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J43: the channels of user uploads list their posts and open them in their own detail pages.
 */
public class UploadChannelTest extends AppTest {

    private Activity home;

    private View openChannel(String title) {
        home = launchApp();
        return selectChannel(home.getWindow().getDecorView(), title);
    }

    /** Taps the view: clicks it or the innermost view around it that handles clicks. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void reportRowOpensDetailWithTextAuthorAndPhotoViewer() {
        View channel = openChannel("报料");
        waitUntil(() -> texts(channel).contains("雨后积水"));
        clickText(channel, "雨后积水");
        Activity detail = next(home);
        assertEquals(PokeDetailActivity.class, detail.getClass());
        View page = detail.getWindow().getDecorView();
        waitUntil(() -> texts(page).contains("路口积水严重。"));
        assertTrue(texts(page).contains("小编"));

        tap(find(detail, R.id.ivImg));
        String[] photos = shadowOf(detail).getNextStartedActivity().getStringArrayExtra("KEY_IMAGE_TEXT_LIST");
        String base = "http://localhost:" + PORT + "/img/";
        assertArrayEquals(new String[]{base + "67.png", base + "68.png", base + "69.png"}, photos);
    }

    @Test
    public void editorPickDetailShowsTheEditorsReply() {
        View channel = openChannel("编辑");
        waitUntil(() -> texts(channel).contains("建议加装护栏"));
        clickText(channel, "建议加装护栏");
        Activity detail = next(home);
        assertEquals(EditorDetailActivity.class, detail.getClass());
        View page = detail.getWindow().getDecorView();
        waitUntil(() -> texts(page).contains("回复：已转交相关部门。"));
        assertTrue(texts(page).containsAll(Arrays.asList("学校门口车多。", "编辑部")));
    }

    @Test
    public void tipsAddAsksLoginFirstAndRowsOpenAsArticles() {
        View channel = openChannel("爆料");
        waitUntil(() -> texts(channel).contains("路灯不亮了"));
        channel.findViewById(R.id.burst_add).performClick();
        Activity login = next(home);
        assertEquals(PhoneLoginActivity.class, login.getClass());
        logIn(login);
        channel.findViewById(R.id.burst_add).performClick();
        assertEquals(UploadGenericActivity.class, next(home).getClass());

        clickText(channel, "路灯不亮了");
        Activity article = next(home);
        assertEquals(NewsDetailActivity.class, article.getClass());
    }

    /** The free-shot tab lists its one post; asking for the next page gets none and says so. */
    @Test
    public void pagingStopsAtTheEmptyPage() {
        home = launchApp();
        View channel = selectTab(home, "随手拍");
        waitUntil(() -> texts(channel).contains("晚霞真美"));
        assertTrue(texts(channel).contains("风景"));
        pullUp(channel.findViewById(R.id.refreshLayout));
        waitUntil(() -> home.getString(R.string.no_more_data).equals(toastText()));
        assertEquals(1, Collections.frequency(texts(channel), "晚霞真美"));
    }
}
