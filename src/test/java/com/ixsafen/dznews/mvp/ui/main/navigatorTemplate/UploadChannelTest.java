/*
 * Checks that the upload channels list their seeded posts and route taps to the right pages. Photo
 * reports open PokeDetailActivity with their photos, editor picks open EditorDetailActivity with
 * the reply, and tips open NewsDetailActivity. A tip's add button asks for login first and then
 * opens the upload form. The free-shot tab stops paging at an empty page. openChannel launches the
 * app and sets home itself, so tests that use it do not call launchApp first.
 */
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

    /**
     * Set by openChannel or by the test that opens a tab; the later next calls read it.
     */
    private Activity home;

    private View openChannel(String title) {
        // Starts a fresh app on every call, so a test that needs a second channel selects it
        // directly instead of calling this again.
        home = launchApp();
        return selectChannel(home.getWindow().getDecorView(), title);
    }

    /** Photo reports and editor picks open their own detail pages: text, author, photos, reply. */
    @Test
    public void reportAndEditorPickRowsOpenTheirDetailPages() {
        View reports = openChannel("报料");
        waitUntil(() -> texts(reports).contains("雨后积水"));
        clickText(reports, "雨后积水");
        Activity report = next(home);
        assertEquals(PokeDetailActivity.class, report.getClass());
        waitUntil(() -> texts(report.getWindow().getDecorView()).containsAll(Arrays.asList("路口积水严重。", "小编")));
        // Tapping a photo starts the image viewer, which gets every photo of the post.
        tap(find(report, R.id.ivImg));
        String[] photos = shadowOf(report).getNextStartedActivity().getStringArrayExtra("KEY_IMAGE_TEXT_LIST");
        String base = "http://localhost:" + PORT + "/img/";
        // All three photo URLs are passed, in order, under the server's /img/ path.
        assertArrayEquals(new String[]{base + "67.png", base + "68.png", base + "69.png"}, photos);

        View picks = selectChannel(home.getWindow().getDecorView(), "编辑");
        waitUntil(() -> texts(picks).contains("建议加装护栏"));
        clickText(picks, "建议加装护栏");
        Activity pick = next(home);
        assertEquals(EditorDetailActivity.class, pick.getClass());
        waitUntil(() -> texts(pick.getWindow().getDecorView())
                .containsAll(Arrays.asList("回复：已转交相关部门。", "学校门口车多。", "编辑部")));
    }

    @Test
    public void tipsAddAsksLoginFirstAndRowsOpenAsArticles() {
        View channel = openChannel("爆料");
        waitUntil(() -> texts(channel).contains("路灯不亮了"));
        // While logged out, the add button opens the login page instead of the form.
        channel.findViewById(R.id.burst_add).performClick();
        Activity login = next(home);
        assertEquals(PhoneLoginActivity.class, login.getClass());
        logIn(login);
        // After logIn on that page, the same button opens the upload form.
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
        // Pulling up asks for the next page, which the server returns empty.
        pullUp(channel.findViewById(R.id.refreshLayout));
        waitUntil(() -> home.getString(R.string.no_more_data).equals(toastText()));
        // The single post is not added to the list a second time by the empty load.
        assertEquals(1, Collections.frequency(texts(channel), "晚霞真美"));
    }
}
