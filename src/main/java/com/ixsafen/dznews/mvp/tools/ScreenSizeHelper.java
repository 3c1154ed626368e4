package com.ixsafen.dznews.mvp.tools;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen heights with and without the virtual (navigation) keys.
 */
public class ScreenSizeHelper {

    /**
     * 屏幕高度，包含虚拟按键
     */
    public static int getScreenHeightHasVirtualKey(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 虚拟按键高度, 0 when the device has none
     */
    public static int getHeightOfVirtualKey(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return Math.max(0, getScreenHeightHasVirtualKey(activity) - metrics.heightPixels);
    }
}
