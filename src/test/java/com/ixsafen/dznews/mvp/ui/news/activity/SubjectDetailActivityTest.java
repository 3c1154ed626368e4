/*
 * Opens topic items 1003, 1004, 1005 and 1008, each of which has its own screen class, and checks
 * what every layout lists. The first test covers the header, banner and sections of the default
 * layout. It then opens a section's "more" list, pages it up to the server's empty page, and opens
 * rows through the router. The second test checks that the A layout loads a section's next page
 * into the same list, and only spot-checks the B and C layouts.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J19: the special topic pages of the four topic templates. */
public class SubjectDetailActivityTest extends AppTest {

    /** Opens the topic's row; each topic template has its own screen. */
    private Activity openTopic(Activity home, long id, Class<?> screen, String text) {
        // Asserts the class first, so a wrong template fails at once rather than as a timeout
        // while waiting for the text.
        Activity topic = openNews(home, id);
        assertEquals(screen, topic.getClass());
        // Searches every text in the window, so the text may sit anywhere on the topic screen.
        waitUntil(() -> texts(topic.getWindow().getDecorView()).contains(text));
        return topic;
    }

    @Test
    public void topicShowsHeaderBannerAndSectionsWhoseMoreListPagesToTheEnd() {
        Activity home = launchApp();
        Activity topic = openTopic(home, 1003, SubjectDetailActivity.class, "老旧小区改造进展。");
        assertEquals("城市更新专题", text(find(topic, R.id.tv_header_topic_title)));
        assertTrue(texts(find(topic, R.id.banner_header)).contains("图说春天"));
        // rv_section lists the section names in server order, here "背景" before "进展".
        assertEquals(Arrays.asList("背景", "进展"), texts(find(topic, R.id.rv_section)));
        List<String> rows = texts(find(topic, R.id.recyclerView));
        assertTrue(rows.containsAll(Arrays.asList("背景", "春耕备耕忙", "深度报道", "进展", "今日要闻摘要")));
        // The rows of a section come before the next section's heading, so the last row of "背景",
        // "深度报道", precedes "进展".
        assertTrue(rows.indexOf("深度报道") < rows.indexOf("进展"));

        // A section's "more": its own list, which stops at the empty page.
        clickText(find(topic, R.id.recyclerView), "更多 >");
        Activity more = next(topic);
        View list = find(more, R.id.recyclerView);
        waitUntil(() -> texts(list).containsAll(Arrays.asList("春耕备耕忙", "深度报道")));
        assertTrue(texts(find(more, R.id.core_title_bar)).contains("背景"));
        // Pulling up asks for the next page. The server answers with an empty page, and the list
        // then reports the end with a toast.
        pullUp(find(more, R.id.refreshLayout));
        waitUntil(() -> "没有更多数据了".equals(toastText()));

        // Rows open through the router.
        clickText(list, "深度报道");
        assertEquals(NewsDetailActivity.class, next(more).getClass());
        // The topic screen stays usable behind the "more" list, so its own rows also open the
        // detail screen.
        clickText(find(topic, R.id.recyclerView), "今日要闻摘要");
        assertEquals(NewsDetailActivity.class, next(topic).getClass());
    }

    /** The A layout loads a section's next page in place and drops its button at the end. */
    @Test
    public void otherTopicLayoutsShowTheirSectionsAndLoadASectionInPlace() {
        Activity home = launchApp();
        Activity a = openTopic(home, 1004, SubjectDetailAActivity.class, "乡村新面貌。");
        RecyclerView list = find(a, R.id.recyclerView);
        // all is the title count before loading, used to measure what the load changes.
        int all = titles(list).size();
        // Each section reads as its heading, its rows and then a "点击加载更多" button.
        assertEquals(Arrays.asList("产业", "春耕备耕忙", "深度报道", "点击加载更多", "人才", "今日要闻摘要", "图片新闻", "点击加载更多"),
                titles(list).subList(0, 8));
        clickText(list, "点击加载更多");
        // Exactly one title less means the next page added no rows and the button was removed.
        waitUntil(() -> titles(list).size() == all - 1);
        // With the button gone, the next section's heading "人才" follows the first section's rows
        // directly.
        assertEquals(Arrays.asList("产业", "春耕备耕忙", "深度报道", "人才"), titles(list).subList(0, 4));

        Activity b = openTopic(home, 1005, SubjectDetailBActivity.class, "科技周活动。");
        assertTrue(texts(find(b, R.id.recyclerView)).containsAll(Arrays.asList("展览", "春耕备耕忙", "讲座", "今日要闻摘要")));
        Activity c = openTopic(home, 1008, SubjectDetailCActivity.class, "非遗传承。");
        assertTrue(texts(find(c, R.id.recyclerView)).containsAll(Arrays.asList("春耕备耕忙", "图说春天")));
    }
}
