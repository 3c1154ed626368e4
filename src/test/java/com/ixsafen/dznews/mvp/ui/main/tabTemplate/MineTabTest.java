package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.app.Activity;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.MineCommentActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J34: the mine footer tabs show the login prompt while logged out and the user with score rank
 * once logged in; rows that need login open the login page first.
 */
public class MineTabTest extends AppTest {

    @Test
    public void mineTabShowsLoginPromptThenUserAndScoreRank() {
        Activity home = launchApp();
        View mine = selectTab(home, "我的");
        waitUntil(() -> texts(mine).contains("注册/登录"));
        assertTrue(texts(mine).containsAll(Arrays.asList("我的积分", "我的评论", "我的收藏", "设置")));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_score_rank).getVisibility());

        clickText(mine, "我的评论");
        Activity login = next(home);
        assertEquals(PhoneLoginActivity.class, login.getClass());
        // The seed's second user: one comment, 5 points, the first rank.
        submitLogin(login, "13800000002", "123456");
        waitUntil(() -> texts(mine).containsAll(Arrays.asList("读者", home.getString(R.string.score_rank, "LV1", "新手"))));
        clickText(mine, "我的评论");
        assertEquals(MineCommentActivity.class, next(home).getClass());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void configuredMineTabListsUserConfigRowsAndGuardsUploads() {
        Activity home = launchApp();
        View mine = selectTab(home, "我的A");
        waitUntil(() -> texts(mine).containsAll(Arrays.asList("注册/登录", "消息中心", "我的报料", "我的问政")));
        clickText(mine, "我的报料");
        assertEquals(PhoneLoginActivity.class, next(home).getClass());
        clickText(mine, "我的问政");
        assertEquals("DepUploadActivity", next(home).getClass().getSimpleName());
    }
}
