package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

/** Stand-in for the GSYVideoPlayer library: the GL render view, here a plain texture view; effects and custom renders are not applied. */
public class GSYVideoGLView extends GSYTextureView {

    /** A shader effect; the stand-in applies none. */
    public interface ShaderInterface {
    }

    public GSYVideoGLView(Context context) {
        super(context);
    }

    /**
     * Adds the view, turned by rotate degrees, to the container. The listeners, effect, matrix,
     * render and mode are ignored.
     */
    public static GSYVideoGLView addGLView(Context context, ViewGroup textureViewContainer, int rotate,
                                           IGSYSurfaceListener surfaceListener,
                                           MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                                           ShaderInterface effect, float[] transform,
                                           GSYVideoGLViewBaseRender customRender, int renderMode) {
        GSYVideoGLView view = new GSYVideoGLView(context);
        view.setRotation(rotate);
        GSYRenderView.addToParent(textureViewContainer, view);
        return view;
    }
}
