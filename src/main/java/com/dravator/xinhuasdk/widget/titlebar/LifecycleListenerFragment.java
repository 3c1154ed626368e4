/*
 * A Fragment that holds at most one LifecycleListener and forwards its own onStart, onStop and
 * onDestroy to it, each after the superclass call. The listener can be set or cleared at any time;
 * a new set replaces the old one. While none is set, the lifecycle methods only do the superclass
 * work.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import android.support.v4.app.Fragment;

/**
 * 功 能：Fragment 生命周期监控
 */
public class LifecycleListenerFragment extends Fragment {
    private LifecycleListener mLifecycleListener;

    public void setLifecycleListener(LifecycleListener lifecycleListener) {
        mLifecycleListener = lifecycleListener;
    }

    public void removeLifecycleListener() {
        mLifecycleListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != mLifecycleListener) {
            mLifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mLifecycleListener) {
            mLifecycleListener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mLifecycleListener) {
            mLifecycleListener.onDestroy();
        }
    }
}
