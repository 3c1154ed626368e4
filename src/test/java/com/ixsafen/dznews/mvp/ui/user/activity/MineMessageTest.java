/*
 * Checks the message center in two halves. Push-history rows are tapped in turn: a link row is
 * judged only by the intent it starts, and a news row by the activity it starts. Logged out, the
 * replies tab shows a prompt in its empty layout that leads to login. After logging in and coming
 * back, the user's replies load, and a reply row opens the news it belongs to.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J38: the message center of the mine tab lists the push history, whose rows open their link or
 * news, and, once logged in, the replies to the user's comments.
 */
public class MineMessageTest extends AppTest {

    @Test
    public void pushHistoryOpensTargetsAndRepliesNeedLogin() {
        Activity home = launchApp();
        View mine = selectTab(home, "我的A");
        waitUntil(() -> texts(mine).contains("消息中心"));
        clickText(mine, "消息中心");
        Activity messages = next(home);
        assertEquals(MineMessageActivity.class, messages.getClass());
        View root = messages.getWindow().getDecorView();
        waitUntil(() -> texts(root).containsAll(Arrays.asList("春耕备耕忙", "活动报名开始", "您有新消息")));
        clickText(root, "活动报名开始");
        // The intent is peeked rather than launched, so the link row is checked only by the end of
        // its wapUrl extra.
        Intent web = shadowOf(messages).getNextStartedActivity();
        assertTrue(web.getStringExtra("wapUrl").endsWith("/page/index"));
        clickText(root, "春耕备耕忙");
        assertEquals(NewsDetailActivity.class, next(messages).getClass());

        // This switches the page to its replies list, which is empty while no one is logged in.
        find(messages, R.id.tvMessageReply).performClick();
        View prompt = find(messages, R.id.msgEmptyLayout);
        waitUntil(() -> text(prompt).contains("后可查看回复我的消息"));
        prompt.performClick();
        Activity login = next(messages);
        assertEquals(PhoneLoginActivity.class, login.getClass());
        logIn(login);
        // The reply rows are only expected once the message page is resumed after the login.
        returnTo(messages);
        waitUntil(() -> texts(root).containsAll(Arrays.asList("读者", "回复：是啊，出去走走。", "原文：气温回升")));
        clickText(root, "回复：是啊，出去走走。");
        Activity news = next(messages);
        assertEquals(NewsDetailActivity.class, news.getClass());
    }
}
