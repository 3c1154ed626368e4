package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.content.Intent;

import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.integration.AppManager;

/**
 * UI helpers for callers without a Context of their own; they act through the AppManager of the
 * running application.
 */
public final class UiUtils {

    private UiUtils() {
    }

    private static AppManager appManager() {
        return HBaseApplication.getInstance().getAppComponent().appManager();
    }

    /**
     * Starts the activity from the activity in front (see {@link AppManager#startActivity}).
     */
    public static void startActivity(Intent intent) {
        appManager().startActivity(intent);
    }

    /**
     * Shows the text in a Snackbar over the activity in front.
     */
    public static void snackbarText(String text) {
        appManager().showSnackbar(text);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
