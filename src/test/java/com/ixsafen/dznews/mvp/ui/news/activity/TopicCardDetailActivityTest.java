/*
 * Opens topic card 1021 and checks its header, its newest and hottest opinion tabs, and an
 * opinion's web page. The opinion lists are read from the adapter data of each tab's fragment,
 * which is reached through the pager's adapter, so the check does not depend on visible rows. The
 * second test logs in first. It then answers a comment through the page's script bridge and the
 * comment input screen, and it expects the opinion page to reload and the server to hold the
 * reply.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.TopicOpinionDetailData;
import com.ixsafen.dznews.mvp.ui.main.activity.CommentActivity;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.news.fragment.TopicOpinionDetailFragment;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: a topic card with its newest and hottest opinions, and an opinion's page. */
public class TopicCardDetailActivityTest extends AppTest {

    /**
     * The login happens after the app starts and before the topic opens, so the topic and opinion
     * screens see a logged-in user.
     */
    private Activity openTopic(boolean loggedIn) {
        Activity home = launchApp();
        if (loggedIn) {
            logIn();
        }
        return openNews(home, 1021);
    }

    /** The opinion list of the tab (0 newest, 1 hottest). */
    private static RecyclerView opinions(Activity topic, int tab) {
        ViewPager pager = find(topic, R.id.viewPager);
        // instantiateItem hands back the fragment the pager's adapter holds for the tab, and the
        // list is taken from that fragment's view.
        return ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView()
                .findViewById(R.id.recyclerView);
    }

    /**
     * Returns the argument text of each opinion in adapter order, which is the order each tab
     * shows.
     */
    private static List<String> contents(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((TopicOpinionDetailData) item).getArgumentContent());
        }
        return out;
    }

    /**
     * Finds the opinion fragment by the tag equal to its class name and reads its mWebView field
     * directly.
     */
    private static View webView(Activity opinion) {
        return ((TopicOpinionDetailFragment) ((FragmentActivity) opinion).getSupportFragmentManager()
                .findFragmentByTag(TopicOpinionDetailFragment.class.getName())).mWebView;
    }

    @Test
    public void topicShowsItsHeaderNewestAndHottestOpinionsAndOpensAnOpinionsPage() {
        Activity topic = openTopic(false);
        // The header arrives from the server, so the read count is awaited before the other header
        // fields are read.
        waitUntil(() -> "阅读 301".equals(text(find(topic, R.id.tv_read_count))));
        assertEquals("你怎么看夜经济", text(find(topic, R.id.tv_detail_page_big_title)));
        assertEquals("3人参与", text(find(topic, R.id.tv_join_count)));
        assertTrue(texts(find(topic, R.id.tabNavigation)).containsAll(Arrays.asList("最新", "最热")));
        // Both tabs must hold all three opinions before their orders are compared. Otherwise a tab
        // that is still loading would fail the comparison.
        waitUntil(() -> contents(opinions(topic, 0)).size() == 3 && contents(opinions(topic, 1)).size() == 3);
        assertEquals(Arrays.asList("希望多开夜间公交。", "也要管好噪音。", "夜市让城市更有活力。"), contents(opinions(topic, 0)));
        // The hottest tab holds the same three opinions as the newest tab, in a different order.
        assertEquals(Arrays.asList("也要管好噪音。", "夜市让城市更有活力。", "希望多开夜间公交。"), contents(opinions(topic, 1)));

        // Row 1 of the hottest tab is "夜市让城市更有活力。", whose page is opinion 3001, as the next two
        // assertions check.
        DetailPages.tap(opinions(topic, 1), 1);
        Activity opinion = next(topic);
        View web = webView(opinion);
        assertEquals("http://localhost:8765/page/opinion/3001", DetailPages.lastUrl(web));
        assertTrue(fetch(DetailPages.lastUrl(web)).contains("夜市让城市更有活力。"));
    }

    @Test
    public void replyFromTheOpinionPageIsStoredAndThePageReloads() {
        Activity topic = openTopic(true);
        waitUntil(() -> contents(opinions(topic, 0)).size() == 3);
        DetailPages.tap(opinions(topic, 0), 2);
        Activity opinion = next(topic);
        View web = webView(opinion);
        // The page must be loaded before its script bridge is called.
        DetailPages.loadPage(web);

        // The page's reply button on the seed comment opens the input, hinting whom it answers.
        ((JavaScriptInterface) DetailPages.bridge(web, "jsInterface"))
                .nativeTopicOpinionCommentReply("{\"Id\":6002,\"UserId\":1,\"UserName\":\"小编\"}");
        // The bridge's JSON names the comment's author, and that name, "小编", appears in the
        // input's hint "回复 小编".
        Activity input = next(opinion);
        assertEquals(CommentActivity.class, input.getClass());
        EditText text = find(input, R.id.etComment);
        assertEquals("回复 小编", text.getHint().toString());
        text.setText("说得好");
        find(input, R.id.tvSend).performClick();
        // The input screen's result goes back to the opinion screen, which then reloads the page.
        returnResult(input, opinion);
        // Exactly one reload is expected after one reply.
        waitUntil(() -> shadowOf(DetailPages.engine(web)).getReloadInvocations() == 1);
        assertTrue(fetch("http://localhost:8765/page/opinion/3001").contains("小编：说得好"));
    }
}
