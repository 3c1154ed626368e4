package com.shuyu.gsyvideoplayer.render.view.listener;

import android.view.Surface;

/** Stand-in for the GSYVideoPlayer library: the player's side of a render view's surface. */
public interface IGSYSurfaceListener {

    void onSurfaceUpdated(Surface surface);
}
