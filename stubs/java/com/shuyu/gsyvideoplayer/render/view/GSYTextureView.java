package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.TextureView;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;

/** Stand-in for the GSYVideoPlayer library: a texture view that a player renders on; nothing is ever drawn into it. */
public class GSYTextureView extends TextureView implements IGSYRenderView {

    public GSYTextureView(Context context) {
        super(context);
    }

    /**
     * Nothing is decoded into the surface, so there is no frame to report to the player.
     */
    public void setIGSYSurfaceListener(IGSYSurfaceListener surfaceListener) {
    }
}
