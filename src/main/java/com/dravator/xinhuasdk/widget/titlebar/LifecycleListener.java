/*
 * Callbacks that mirror a Fragment's start, stop and destroy steps, as forwarded by
 * LifecycleListenerFragment.
 */
package com.dravator.xinhuasdk.widget.titlebar;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
