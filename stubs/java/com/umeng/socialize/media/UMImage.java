package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for the UMeng share library: a share image; no platform receives it, so nothing is kept. */
public class UMImage {

    public UMImage(Context context, int drawableRes) {
    }

    public UMImage(Context context, String url) {
    }
}
