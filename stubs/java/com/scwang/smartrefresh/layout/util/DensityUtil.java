package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * Stand-in for the SmartRefreshLayout library: dp to pixel conversion with the system density.
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
