package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/** Stand-in for the Getui push library: registration without a push server, and local delivery of pass-through messages. */
public class PushManager {

    private static PushManager sInstance;

    private String mClientId;
    private Class mIntentService;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    /**
     * Starts the push service and registers this install under a client id, made once and kept in
     * preferences; the registered intent service receives it.
     */
    public void initialize(Context context, Class pushService) {
        context.startService(new Intent(context, pushService));
        SharedPreferences preferences = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        mClientId = preferences.getString("client_id", null);
        if (mClientId == null) {
            mClientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("client_id", mClientId).apply();
        }
        sendClientId(context);
    }

    public void registerPushIntentService(Context context, Class intentService) {
        mIntentService = intentService;
        sendClientId(context);
    }

    private void sendClientId(Context context) {
        if (mClientId != null && mIntentService != null) {
            context.startService(new Intent(context, mIntentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, mClientId));
        }
    }

    /**
     * Null until initialize.
     */
    public String getClientid(Context context) {
        return mClientId;
    }

    /**
     * Hands the message to the registered intent service, as a push server would; false when no
     * service is registered.
     */
    public boolean deliver(Context context, GTTransmitMessage message) {
        if (mIntentService == null) {
            return false;
        }
        context.startService(new Intent(context, mIntentService).putExtra(GTIntentService.EXTRA_MESSAGE, message));
        return true;
    }

    /**
     * There is no push server to receive the receipt, so none is sent.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
