package com.luck.picture.lib.tools;

import android.os.SystemClock;

/** Stand-in for the PictureSelector library: tells a second tap that follows too soon. */
public class DoubleUtils {

    private static final long MIN_INTERVAL = 800;
    private static long sLastClickTime = -MIN_INTERVAL;

    /** True when the previous accepted call was less than 800 ms ago; a false call is remembered. */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (time - sLastClickTime < MIN_INTERVAL) {
            return true;
        }
        sLastClickTime = time;
        return false;
    }
}
