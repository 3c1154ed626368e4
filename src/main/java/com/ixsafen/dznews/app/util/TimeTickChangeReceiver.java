package com.ixsafen.dznews.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Calls onTimeChange on every minute tick and when the clock or time zone is changed. Time ticks
 * reach only receivers registered in code, so the owner registers it for ACTION_TIME_TICK.
 */
public abstract class TimeTickChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (Intent.ACTION_TIME_TICK.equals(action)
                || Intent.ACTION_TIME_CHANGED.equals(action)
                || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
            onTimeChange();
        }
    }

    protected abstract void onTimeChange();
}
