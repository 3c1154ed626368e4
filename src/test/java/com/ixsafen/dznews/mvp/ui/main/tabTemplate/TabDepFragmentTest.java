/*
 * Drives the Q&A footer tab through the app's UI against the local test server, from the
 * department list to the sub-department list, then the question list and finally one question's
 * page. Each step taps a row by its text, takes the activity that tap started through next and
 * waits on that activity's views, so the steps must run in this order.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.app.Activity;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.activity.DepListFActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.DepUploadActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.DetailPages;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J46: government Q&A: departments, their sub-departments' questions, and a question's page with
 * the department's reply.
 */
public class TabDepFragmentTest extends AppTest {

    @Test
    public void departmentLeadsToQuestionsPagedToTheEndAndToTheAnsweredQuestion() {
        Activity home = launchApp();
        View tab = selectTab(home, "问政");
        waitUntil(() -> texts(tab).contains("交通局"));
        // this tab does not allow asking: no ask button
        assertEquals(View.GONE, tab.findViewById(R.id.fl_content).getVisibility());

        clickText(tab, "交通局");
        Activity subs = next(home);
        assertEquals(DepListFActivity.class, subs.getClass());
        View subList = subs.getWindow().getDecorView();
        waitUntil(() -> texts(subList).containsAll(Arrays.asList("公交处", "路政处")));
        clickText(subList, "公交处");
        Activity questions = next(subs);
        assertEquals(DepUploadActivity.class, questions.getClass());
        View list = questions.getWindow().getDecorView();
        waitUntil(() -> texts(list).containsAll(Arrays.asList("公交线路调整", "已回复")));

        // Pulling up asks for the next page. The toast shows that page came back empty, and a
        // frequency of 1 shows the first page's row was not appended a second time.
        pullUp(find(questions, R.id.refreshLayout));
        waitUntil(() -> questions.getString(R.string.no_more_data).equals(toastText()));
        assertEquals(1, Collections.frequency(texts(list), "公交线路调整"));

        clickText(list, "公交线路调整");
        Activity question = next(questions);
        // The question opens as an article page whose web view is given the department page for id
        // 4001. Fetching that URL from the test server shows the reply is in the page the view
        // would load.
        String url = DetailPages.lastUrl(DetailPages.articleWeb(question));
        assertTrue(url, url.startsWith("http://localhost:" + PORT + "/page/dep/4001"));
        assertTrue(fetch(url).contains("公交处回复：已增开两条夜班线路。"));
        // the question's bar offers comments but no like buttons
        View bar = find(question, R.id.detailCommentBar);
        waitUntil(() -> bar.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, find(question, R.id.ibtnUp).getVisibility());
    }
}
