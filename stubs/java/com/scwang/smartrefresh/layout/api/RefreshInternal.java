package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Stand-in for the SmartRefreshLayout library: what a refresh header or footer offers the layout.
 */
public interface RefreshInternal {

    /**
     * The view the layout shows above (header) or below (footer) its content.
     */
    @NonNull
    View getView();

    /**
     * Told on every state change, so the view can show pull, release, busy and finished looks.
     */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
