package com.dravator.xinhuasdk.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.dravator.xinhuasdk.base.HConstant;
import com.dravator.xinhuasdk.utils.DataHelper;
import com.igexin.sdk.GTIntentService;

import java.util.Calendar;

import timber.log.Timber;

/**
 * Base of the app's push receiver. It prepares what subclasses need to show notifications (the
 * manager, a channel, an id and a vibration pattern) and tells whether sound and vibration are on:
 * both are off during the silent hours when silent mode is set.
 *
 * @param <T> the app's push item type
 */
public abstract class GetuiIntentService<T extends BasePushItem> extends GTIntentService {

    protected String TAG = getClass().getSimpleName();
    protected int mNotificationId;
    protected String mChannelId = "push";
    protected NotificationManager mNotificationManager;
    protected long[] mVibratePattern = {0, 300, 200, 300};

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager != null) {
            NotificationChannel channel = new NotificationChannel(mChannelId,
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setVibrationPattern(mVibratePattern);
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Timber.tag(TAG).d("onReceiveClientId -> clientid = %s", clientid);
    }

    public boolean isOpenVoice() {
        return !isSilentNow();
    }

    public boolean isOpenVibrate() {
        return !isSilentNow();
    }

    /**
     * The activity a notification opens, as a class name.
     */
    public abstract String getFirstActivity();

    /**
     * Handles the payload of a transmitted message; the item parsed from it, or null.
     */
    public abstract BasePushItem getItemFromJson(String json);

    /**
     * Silent mode is on and the hour lies in [begin, end), where the range may pass midnight.
     */
    private boolean isSilentNow() {
        if (!DataHelper.getBooleanSF(this, HConstant.KEY_PUSH_SILENT_MODE, false)) {
            return false;
        }
        int begin = DataHelper.getIntergerSF(this, HConstant.KEY_PUSH_SILENT_BEGIN_HOUR, 22);
        int end = DataHelper.getIntergerSF(this, HConstant.KEY_PUSH_SILENT_END_HOUR, 7);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return begin <= end ? hour >= begin && hour < end : hour >= begin || hour < end;
    }
}
