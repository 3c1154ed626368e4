package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

/** Stand-in for the GSYVideoPlayer library: puts a render view into the player's surface container. */
public class GSYRenderView {

    protected IGSYRenderView mShowView;

    /**
     * Adds a texture view, turned by rotate degrees. The listeners, GL effect, matrix, render and
     * mode are not used, because the stand-in draws nothing.
     */
    public void addView(Context context, ViewGroup textureViewContainer, int rotate,
                        IGSYSurfaceListener surfaceListener, MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                        GSYVideoGLView.ShaderInterface effect, float[] transform, GSYVideoGLViewBaseRender customRender, int mode) {
        GSYTextureView view = new GSYTextureView(context);
        view.setRotation(rotate);
        addToParent(textureViewContainer, view);
        mShowView = view;
    }

    /**
     * Adds the render view so that it fills the container.
     */
    public static void addToParent(ViewGroup textureViewContainer, View renderView) {
        textureViewContainer.addView(renderView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
