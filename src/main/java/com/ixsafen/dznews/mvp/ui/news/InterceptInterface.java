/*
 * Bridges a banner flag from page script to native code: interceptBanner forwards its boolean to
 * the listener supplied at construction, and is skipped when that listener is null.
 */
package com.ixsafen.dznews.mvp.ui.news;

import android.webkit.JavascriptInterface;

/**
 * 拦截控制
 */
public class InterceptInterface {

    private OnInterceptListener mOnInterceptListener;

    public InterceptInterface(OnInterceptListener onInterceptListener) {
        this.mOnInterceptListener = onInterceptListener;
    }

    public interface OnInterceptListener {
        void onIntercept(boolean interceptBanner);
    }

    @JavascriptInterface
    public void interceptBanner(boolean isShow) {
        if (mOnInterceptListener != null) mOnInterceptListener.onIntercept(isShow);
    }
}
