/*
 * Tests posting opinions to a topic. joinTopic opens the topic 你怎么看夜经济 from the topics tab,
 * optionally logging in first, waits for an existing opinion and opens the join form. One test
 * posts with a photo while logged out: it checks the empty-text toast and the login detour, then
 * reads the stored image size back. Another posts from the home tab's opinion channel and checks
 * the server's topic data, and the last posts text only. opinion finds a posted item by searching
 * quick-adapter lists in the view tree.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.TopicOpinionDetailData;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.TopicCardDetailActivity;
import com.ixsafen.dznews.testing.UploadAppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;

/**
 * J45: a user joins a topic with an opinion; it is uploaded like a post and shows under the topic.
 */
public class TopicOpinionUploadFragmentTest extends UploadAppTest {

    /**
     * Set by joinTopic and read after the form finishes, since new opinions appear on the topic
     * page.
     */
    private Activity topic;

    /** Opens the topic from the topics tab and taps its "join" button; returns the form. */
    private Activity joinTopic(boolean loggedIn) {
        Activity home = launchApp();
        if (loggedIn) {
            logIn();
        }
        View channel = selectTab(home, "话题");
        waitUntil(() -> texts(channel).contains("你怎么看夜经济"));
        clickText(channel, "你怎么看夜经济");
        topic = next(home);
        assertEquals(TopicCardDetailActivity.class, topic.getClass());
        // An existing opinion is awaited so the topic page has loaded before its join button is
        // tapped.
        waitUntil(() -> texts(topic.getWindow().getDecorView()).contains("也要管好噪音。"));
        find(topic, R.id.fl_upload).performClick();
        return next(topic);
    }

    private static void publish(Activity form) {
        clickText(form.getWindow().getDecorView(), form.getString(R.string.publish));
    }

    @Test
    public void opinionWithPhotoAsksLoginThenShowsUnderTheTopic() throws Exception {
        Activity form = joinTopic(false);
        publish(form);
        // Publishing with nothing entered stays on the form and shows the opinion limit tip.
        assertEquals(form.getString(R.string.opinion_limit_tip), toastText());

        ((EditText) find(form, R.id.et_input)).setText("夜市要有好的灯光。");
        RecyclerView media = find(form, R.id.recyclerView);
        // The last cell of the media list opens the dialog whose pick-photo button is used next.
        media.getChildAt(media.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        choose(form, picture("night.png", 30, 20));
        publish(form);
        // Logged out, publish starts login instead of posting; after logIn, publish is tapped
        // again.
        Activity login = next(form);
        assertEquals(PhoneLoginActivity.class, login.getClass());
        logIn(login);
        publish(form);
        waitUntil(form::isFinishing);
        assertEquals("提交成功", toastText());
        waitUntil(() -> texts(topic.getWindow().getDecorView()).contains("夜市要有好的灯光。"));
        TopicOpinionDetailData opinion = opinion(topic.getWindow().getDecorView(), "夜市要有好的灯光。");
        // The stored width 30 and the height 20 read from the uploaded image at its URL both match
        // the 30 by 20 picture chosen.
        assertEquals(30, opinion.getImgDataList().get(0).getWidth());
        assertEquals(20, ImageIO.read(new URL(opinion.getImgList().get(0))).getHeight());
    }

    @Test
    public void opinionChannelPublishesToTheTopicItStandsFor() throws Exception {
        Activity home = launchApp();
        logIn();
        View form = selectChannel(selectTab(home, "首页"), "观点");
        ((EditText) form.findViewById(R.id.et_input)).setText("垃圾要分好类。");
        RecyclerView media = form.findViewById(R.id.recyclerView);
        // As in the topic form, the media list's last cell opens the photo dialog.
        media.getChildAt(media.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        choose(home, picture("bins.png", 40, 30));
        clickText(form, home.getString(R.string.publish));
        waitUntil(() -> "提交成功".equals(toastText()));
        // The seed's channel stands for the topic 1022: the opinion is stored there, with its picture.
        JsonObject opinion = serverData("/Service/ContentBizSvr.svc/GetContentForumDetail?forumId=1022&pageNo=1&orderType=1")
                .getAsJsonObject().getAsJsonArray("Argument").get(0).getAsJsonObject();
        assertEquals("垃圾要分好类。", opinion.get("ArgumentContent").getAsString());
        // Exactly one image is stored with the opinion, the one picked above.
        assertEquals(1, opinion.getAsJsonArray("ImgList").size());
    }

    /** The opinion with this text in a list under the view. */
    private static TopicOpinionDetailData opinion(View view, String text) {
        // Only lists backed by a BaseQuickAdapter are searched, and items match on their argument
        // content.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData()) {
                if (item instanceof TopicOpinionDetailData && text.equals(((TopicOpinionDetailData) item).getArgumentContent())) {
                    return (TopicOpinionDetailData) item;
                }
            }
        }
        // Children are searched depth-first in order; the first match wins, and null means no list
        // holds the text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TopicOpinionDetailData found = opinion(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void textOnlyOpinionIsSentWithoutUpload() {
        // Logged in from the start, publish posts at once without the login detour, and no photo
        // is chosen.
        Activity form = joinTopic(true);
        ((EditText) find(form, R.id.et_input)).setText("希望夜市开到十点。");
        publish(form);
        waitUntil(form::isFinishing);
        waitUntil(() -> texts(topic.getWindow().getDecorView()).contains("希望夜市开到十点。"));
    }
}
