package com.shuwen.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the Shuwen analytics library: records nothing; events are only logged when the config asks for it. */
public class SHWAnalytics {

    private static SHWAnalyticsConfig sConfig;

    public static void init(Context context, SHWAnalyticsConfig config) {
        sConfig = config;
    }

    public static void recordEvent(String eventName, Map<String, String> params) {
        if (sConfig != null && sConfig.printLog) {
            Log.d("SHWAnalytics", eventName + " " + params);
        }
    }
}
