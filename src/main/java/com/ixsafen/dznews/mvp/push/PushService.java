/*
 * Receives Getui transmit messages and turns each payload into either a score-change event or a
 * request for full push details, then posts an Android notification from those details.
 * onReceiveMessageData stores the task and message ids in fields, acknowledges the message, and
 * hands the decoded payload to getItemFromJson. For types other than score changes, the presenter
 * created in onCreate fetches details and calls back handlePushInfo. handlePushInfo builds the
 * notification from those details together with the ids stored last.
 */
package com.ixsafen.dznews.mvp.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.dravator.xinhuasdk.push.BasePushItem;
import com.dravator.xinhuasdk.push.GetuiIntentService;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.event.UserScoreChangeEvent;
import com.ixsafen.dznews.mvp.contract.push.PushServiceContract;
import com.ixsafen.dznews.mvp.presenter.push.PushServicePresenter;
import com.ixsafen.dznews.mvp.ui.HomeActivity;

import java.util.concurrent.ExecutionException;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class PushService extends GetuiIntentService<PushItem> implements PushServiceContract.View {
    /**
     * Ids of the most recently received message: onReceiveMessageData sets them and handlePushInfo
     * later reads them, so a notification carries the ids of whichever message arrived last.
     */
    String taskid;
    String messageid;

    private PushServicePresenter mPushPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here so it exists before any message callback reaches getItemFromJson.
        mPushPresenter = new PushServicePresenter(this, this);
    }

    @Override
    public String getFirstActivity() {
        return HomeActivity.class.getName();
    }

    /**
     * Left empty, so Getui notification messages are not handled here; notifications come from
     * transmit messages via handlePushInfo.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {

    }

    @Override
    public void onReceiveClientId(Context context, String cid) {
        super.onReceiveClientId(context, cid);
        // Stores the Getui client id after the superclass has handled it.
        DUtils.setClientToken(context, cid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        taskid = msg.getTaskId();
        messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean sendFeedbackReault = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Timber.tag(TAG).w("call sendFeedbackMessage = " + (sendFeedbackReault ? "success" : "failed"));
        Timber.tag(TAG).w("onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);

        // A message without a payload is only logged and acknowledged; no fetch or event follows.
        if (payload == null) {
            Timber.e("receiver payload = " + null);
        } else {
            // Decoded with the platform default charset.
            String data = new String(payload);
            Timber.tag(TAG).w("receiver payload = " + data);

            //解析推送数据
            getItemFromJson(data);
        }
    }

    /**
     * 推送消息处理
     *
     * @param data 推送消息
     */
    @Override
    public BasePushItem getItemFromJson(String data) {
        // Gson returns null for empty input, which the null check turns into a no-op.
        PushBaseEntity pushBaseEntity = new Gson().fromJson(data, PushBaseEntity.class);
        if (pushBaseEntity != null) {
            // Score changes are handled locally by posting an event; every other type asks the
            // presenter for full details, which arrive in handlePushInfo.
            if (pushBaseEntity.getObjType() == PushItem.PUSH_TYPE_SCORE_CHANGE) {
                EventBus.getDefault().post(new UserScoreChangeEvent());
            } else {
                mPushPresenter.getPushInfo(pushBaseEntity.getId(), pushBaseEntity.getTitle());
            }
        }
        // onReceiveMessageData ignores this value; results reach the UI only through the event or
        // the presenter callback.
        return null;
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void handlePushInfo(PushItem data, String pushTag) {
        // Posts nothing when the presenter returned no item or PushItem.getContent found neither
        // push content nor Message.
        if (data == null || data.getContent() == null) {
            return;
        }

        // PUSH_TYPE_ONLY_NOTIFICATION posts a notification without a click action; all other types
        // open the first activity when tapped.
        if (data.getData() != null && data.getData().getObjType() == PushItem.PUSH_TYPE_ONLY_NOTIFICATION) {
            notification(data, pushTag, taskid, messageid, false);
        } else {
            notification(data, pushTag, taskid, messageid);
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Convenience overload that always attaches the click intent.
     */
    public void notification(BasePushItem item, String pushTag, String taskId, String messageId) {
        notification(item, pushTag, taskId, messageId, true);
    }

    public void notification(BasePushItem item, String pushTag, String taskId, String messageId, boolean setClickIntent) {
        // Each call takes its id from the current time, so a new notification does not replace an
        // earlier one, and its PendingIntent request code keeps its extras separate.
        mNotificationId = (int) System.currentTimeMillis();
        Intent intent = new Intent();
        // Targets the activity named by getFirstActivity explicitly; the extras carry the push
        // item and the stored ids to that activity.
        intent.setComponent(new ComponentName(getPackageName(), getFirstActivity()));
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("KEY_PUSH_ITEM", item);
        intent.putExtra("KEY_TASK_ID", taskId);
        intent.putExtra("KEY_MESSAGE_ID", messageId);

        // FLAG_UPDATE_CURRENT replaces the extras if a PendingIntent with the same request code
        // already exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, mNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String title;
        // For a PushItem, getTitle always returns null, so its notifications are always titled
        // with the app name.
        if (TextUtils.isEmpty(item.getTitle())) {
            title = getResources().getString(R.string.app_name);
        } else {
            title = item.getTitle();
        }

        // Sound and vibration defaults are OR-ed in only when the user's settings enable them;
        // with both off the value stays 0.
        int defaultOption = 0;
        if (isOpenVoice()) {
            defaultOption = defaultOption | Notification.DEFAULT_SOUND;
        }
        if (isOpenVibrate()) {
            defaultOption = defaultOption | Notification.DEFAULT_VIBRATE;
        }
        // When vibration or sound is off, a zero pattern and Uri.EMPTY are set explicitly rather
        // than left unset.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, mChannelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setTicker(TextUtils.isEmpty(item.getContent()) ? item.getTitle()
                                : item.getContent())
                        .setContentTitle(title)
                        .setContentText(item.getContent())
                        .setAutoCancel(true)
                        .setVibrate(isOpenVibrate() ? mVibratePattern : new long[]{0})
                        .setSound(isOpenVoice() ? Settings.System.DEFAULT_NOTIFICATION_URI : Uri.EMPTY)
                        .setDefaults(defaultOption)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        if (setClickIntent) {
            mBuilder.setContentIntent(pendingIntent);
        }

        // Without an image, the launcher icon and an expanding text style are used; PushItem never
        // returns an image URL, so it always takes this branch.
        if (TextUtils.isEmpty(item.getImageUrl())) {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(item.getContent());
            bigTextStyle.setBigContentTitle(title);
            mBuilder.setStyle(bigTextStyle);
        } else {
            Bitmap bitmap = null;
            // get() blocks the calling thread until Glide finishes loading or fails.
            try {
                // Integer.MIN_VALUE loads the image at its original size
                bitmap = GlideApp.with(this)
                        .asBitmap()
                        .load(item.getImageUrl())
                        .into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }

            // If loading failed, the exception is only printed and the notification is posted
            // without a large icon or picture style.
            if (bitmap != null) {
                mBuilder.setLargeIcon(bitmap);
                // The big picture style needs isShowBigPictrue; otherwise the bitmap serves only
                // as the large icon.
                if (item.isShowBigPictrue()) {
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.setBigContentTitle(title);
                    bigPictureStyle.setSummaryText(item.getContent());
                    bigPictureStyle.bigPicture(bitmap);

                    mBuilder.setStyle(bigPictureStyle);
                }
            }
        }

        Notification notification = mBuilder.build();

        mNotificationManager.notify(mNotificationId, notification);
    }
}
