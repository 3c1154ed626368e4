/*
 * Chooses and attaches the view that video is drawn into, based on the render type read from
 * GSYVideoType at each addView call, and stores it in mShowView. A SurfaceView or a GL view is
 * built with the library helpers, and every other render type uses CustomGSYTextureView. Each call
 * replaces the previous mShowView, so a change of render type only affects later calls.
 */
package com.dravator.gsyplayer;

import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

/**
 * 自定义RenderView
 */
public class CustomRenderView extends GSYRenderView {

    @Override
    public void addView(Context context, ViewGroup textureViewContainer, int mRotate,
                        IGSYSurfaceListener videoAllCallBack, MeasureHelper.MeasureFormVideoParamsListener videoParamsListener, GSYVideoGLView.ShaderInterface effect,
                        float[] matrixGL, GSYVideoGLViewBaseRender gsyVideoGLViewBaseRender, int mode) {

        if (GSYVideoType.getRenderType() == GSYVideoType.SUFRACE) {
            mShowView = GSYSurfaceView.addSurfaceView(context, textureViewContainer, mRotate, videoAllCallBack, videoParamsListener);
        } else if (GSYVideoType.getRenderType() == GSYVideoType.GLSURFACE) {
            mShowView = GSYVideoGLView.addGLView(context, textureViewContainer, mRotate, videoAllCallBack, videoParamsListener,
                    effect , matrixGL , gsyVideoGLViewBaseRender, mode);
        } else {
            // Any render type value other than the two checked above falls through to
            // CustomGSYTextureView instead of the library's own texture view.
            mShowView = CustomGSYTextureView.addTextureView(context, textureViewContainer, mRotate, videoAllCallBack, videoParamsListener);
        }
    }
}
