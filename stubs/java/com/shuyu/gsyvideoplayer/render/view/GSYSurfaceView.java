package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

/** Stand-in for the GSYVideoPlayer library: a surface view that a player renders on; nothing is ever drawn into it. */
public class GSYSurfaceView extends SurfaceView implements IGSYRenderView {

    public GSYSurfaceView(Context context) {
        super(context);
    }

    /**
     * Adds a surface view, turned by rotate degrees, to the container.
     */
    public static GSYSurfaceView addSurfaceView(Context context, ViewGroup textureViewContainer, int rotate,
                                                IGSYSurfaceListener surfaceListener,
                                                MeasureHelper.MeasureFormVideoParamsListener videoParamsListener) {
        GSYSurfaceView view = new GSYSurfaceView(context);
        view.setRotation(rotate);
        GSYRenderView.addToParent(textureViewContainer, view);
        return view;
    }
}
