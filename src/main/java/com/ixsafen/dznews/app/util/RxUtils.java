package com.ixsafen.dznews.app.util;

import com.dravator.xinhuasdk.mvp.IView;

import io.reactivex.ObservableTransformer;

/**
 * Rx helpers for presenters.
 */
public class RxUtils {

    /**
     * Ends the stream when the view's screen is destroyed, so no result reaches a dead view; the
     * live module's RxUtils does the work.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        return com.dravator.live.util.RxUtils.bindToLifecycle(view);
    }
}
