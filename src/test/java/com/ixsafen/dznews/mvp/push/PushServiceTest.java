package com.ixsafen.dznews.mvp.push;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.HomeActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7: the home screen registers for push; the client id is kept and sent at the next init. A
 * pass-through message is looked up (GetPushMessage) and shown as a notification whose tap opens
 * the home screen, which routes to the pushed item.
 */
public class PushServiceTest extends AppTest {

    private Application app;

    @Before
    public void grantPhonePermissions() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void clientIdIsSentAtNextInitAndPushedNewsOpensFromNotification() {
        launchApp();
        runPushService();
        String clientId = PushManager.getInstance().getClientid(app);
        assertEquals(clientId, DUtils.getClientToken(app));
        assertFalse(server.hasPushClient(clientId));
        launchApp();
        assertTrue(server.hasPushClient(clientId));

        Notification shown = push("{\"ObjType\":4,\"Title\":\"\",\"Content\":\"春耕备耕忙\",\"Id\":\"5001\"}");
        assertEquals("春耕备耕忙", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Activity home = start(HomeActivity.class, tap);
        Activity detail = next(home);
        assertEquals(NewsDetailActivity.class, detail.getClass());
        assertEquals(1001, ((SimpleNews) detail.getIntent().getParcelableExtra(PageSkip.NEWS_DATA_KEY)).getId());
    }

    @Test
    public void notificationOnlyPushHasNoTapScoreChangeShowsNothingAndLaunchIdIsLookedUp() {
        launchApp();
        runPushService();
        Notification notice = push("{\"ObjType\":1,\"Title\":\"\",\"Content\":\"\",\"Id\":\"5004\"}");
        assertEquals("系统维护通知", notice.extras.getString(Notification.EXTRA_TEXT));
        assertNull(notice.contentIntent);

        // A score change only tells the mine pages; it isn't looked up even with a known id.
        deliver("{\"ObjType\":16,\"Title\":\"\",\"Content\":\"\",\"Id\":\"5001\"}");
        idle();
        assertEquals(1, notifications().size());

        // Other push channels open the home screen with the push id only: it is looked up too.
        Activity home = start(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("Id", "5002"));
        Activity page = next(home);
        assertEquals(WapDetailActivity.class, page.getClass());
        assertEquals("http://localhost:" + PORT + "/page/index", page.getIntent().getStringExtra("wapUrl"));
    }

    /** Sends the payload as the push server would and returns the notification it leads to. */
    private Notification push(String payload) {
        int before = notifications().size();
        deliver(payload);
        waitUntil(() -> notifications().size() > before);
        return notifications().get(notifications().size() - 1);
    }

    private void deliver(String payload) {
        assertTrue(PushManager.getInstance().deliver(app, new GTTransmitMessage("appid", "task1", "msg1",
                payload.getBytes(StandardCharsets.UTF_8), app.getPackageName(), PushManager.getInstance().getClientid(app))));
        runPushService();
    }

    /** Runs the app's push intent service for each intent the push library sent to it. */
    private void runPushService() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (PushService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildIntentService(PushService.class, intent).create().handleIntent();
            }
        }
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
