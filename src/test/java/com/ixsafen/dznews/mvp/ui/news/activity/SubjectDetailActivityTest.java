package com.ixsafen.dznews.mvp.ui.news.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J19: the special topic pages of the four topic templates. */
public class SubjectDetailActivityTest extends AppTest {

    private Activity openTopic(Activity home, long id, String title) {
        DetailPages.open(home, id);
        Activity topic = next(home);
        waitUntil(() -> texts(topic.getWindow().getDecorView()).contains(title));
        return topic;
    }

    @Test
    public void topicShowsHeaderBannerAndSectionsWhoseMoreListPagesToTheEnd() {
        Activity home = launchApp();
        Activity topic = openTopic(home, 1003, "老旧小区改造进展。");
        assertEquals("城市更新专题", text(find(topic, R.id.tv_header_topic_title)));
        assertTrue(texts(find(topic, R.id.banner_header)).contains("图说春天"));
        assertEquals(Arrays.asList("背景", "进展"), texts(find(topic, R.id.rv_section)));
        List<String> rows = texts(find(topic, R.id.recyclerView));
        assertTrue(rows.containsAll(Arrays.asList("背景", "春耕备耕忙", "深度报道", "进展", "今日要闻摘要")));
        assertTrue(rows.indexOf("深度报道") < rows.indexOf("进展"));

        // A section's "more": its own list, which stops at the empty page.
        clickText(find(topic, R.id.recyclerView), "更多 >");
        Activity more = next(topic);
        View list = find(more, R.id.recyclerView);
        waitUntil(() -> texts(list).containsAll(Arrays.asList("春耕备耕忙", "深度报道")));
        assertTrue(texts(find(more, R.id.core_title_bar)).contains("背景"));
        pullUp(find(more, R.id.refreshLayout));
        waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        // Rows open through the router.
        clickText(list, "深度报道");
        assertEquals(NewsDetailActivity.class, next(more).getClass());
        clickText(find(topic, R.id.recyclerView), "今日要闻摘要");
        assertEquals(NewsDetailActivity.class, next(topic).getClass());
    }

    @Test
    public void sectionLoadMoreInPlaceAsksTheNextPageAndDropsTheButtonAtTheEnd() {
        Activity topic = openTopic(launchApp(), 1004, "乡村新面貌。");
        RecyclerView list = find(topic, R.id.recyclerView);
        int all = titles(list).size();
        assertEquals(Arrays.asList("产业", "春耕备耕忙", "深度报道", "点击加载更多", "人才", "今日要闻摘要", "图片新闻", "点击加载更多"),
                titles(list).subList(0, 8));
        clickText(list, "点击加载更多");
        waitUntil(() -> titles(list).size() == all - 1);
        assertEquals(Arrays.asList("产业", "春耕备耕忙", "深度报道", "人才", "今日要闻摘要", "图片新闻", "点击加载更多"),
                titles(list).subList(0, 7));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((SimpleNews) item).getTitle());
        }
        return titles;
    }

    @Test
    public void otherTopicLayoutsShowTheirSectionsAndContents() {
        Activity home = launchApp();
        Activity b = openTopic(home, 1005, "科技周活动。");
        assertTrue(texts(find(b, R.id.recyclerView)).containsAll(Arrays.asList("展览", "春耕备耕忙", "讲座", "今日要闻摘要")));
        Activity c = openTopic(home, 1008, "非遗传承。");
        assertTrue(texts(find(c, R.id.recyclerView)).containsAll(Arrays.asList("春耕备耕忙", "图说春天")));
        assertFalse(b.isFinishing() || c.isFinishing());
    }
}
