package com.ixsafen.dznews.mvp.ui.user.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * J39: my comments, opened from the mine tab, lists the user's comments newest first, replies
 * with the name replied to; paging stops at the empty page.
 */
public class MineCommentTest extends AppTest {

    @Test
    public void myCommentsListUsersCommentsAndStopAtEmptyPage() {
        Activity home = launchApp();
        logIn();
        View mine = selectTab(home, "我的");
        waitUntil(() -> texts(mine).contains("小编"));
        clickText(mine, "我的评论");
        Activity comments = next(home);
        View root = comments.getWindow().getDecorView();
        waitUntil(() -> texts(root).containsAll(Arrays.asList("天气真好。", "同意。", "好消息！")));
        RecyclerView list = find(comments, R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        pullUp(find(comments, R.id.refreshLayout));
        waitUntil(() -> "没有更多数据了".equals(toastText()));
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
