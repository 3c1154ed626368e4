package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

/** Stand-in for the GSYVideoPlayer library: a surface view that reports its surface to the player; nothing is ever drawn into it. */
public class GSYSurfaceView extends SurfaceView implements SurfaceHolder.Callback, IGSYRenderView {

    private IGSYSurfaceListener mIGSYSurfaceListener;

    public GSYSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    /**
     * Adds a surface view, turned by rotate degrees, to the container.
     */
    public static GSYSurfaceView addSurfaceView(Context context, ViewGroup textureViewContainer, int rotate,
                                                IGSYSurfaceListener surfaceListener,
                                                MeasureHelper.MeasureFormVideoParamsListener videoParamsListener) {
        GSYSurfaceView view = new GSYSurfaceView(context);
        view.mIGSYSurfaceListener = surfaceListener;
        view.setRotation(rotate);
        GSYRenderView.addToParent(textureViewContainer, view);
        return view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mIGSYSurfaceListener != null) {
            mIGSYSurfaceListener.onSurfaceAvailable(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
