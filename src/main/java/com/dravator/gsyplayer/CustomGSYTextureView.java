package com.dravator.gsyplayer;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

/**
 * Texture view that keeps the video's aspect ratio: it measures itself to the largest size of the
 * video's shape that fits the container (taking its rotation into account) and sits centred in it.
 * Until the video size is known it fills the container.
 */
public class CustomGSYTextureView extends GSYTextureView {

    private MeasureHelper.MeasureFormVideoParamsListener mVideoParamsListener;

    public CustomGSYTextureView(Context context) {
        super(context);
    }

    public static CustomGSYTextureView addTextureView(Context context, ViewGroup textureViewContainer, int rotate,
                                                      IGSYSurfaceListener surfaceListener,
                                                      MeasureHelper.MeasureFormVideoParamsListener videoParamsListener) {
        CustomGSYTextureView view = new CustomGSYTextureView(context);
        view.setIGSYSurfaceListener(surfaceListener);
        view.mVideoParamsListener = videoParamsListener;
        view.setRotation(rotate);
        if (textureViewContainer instanceof FrameLayout) {
            textureViewContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        } else {
            GSYRenderView.addToParent(textureViewContainer, view);
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int videoWidth = mVideoParamsListener == null ? 0 : mVideoParamsListener.getCurrentVideoWidth();
        int videoHeight = mVideoParamsListener == null ? 0 : mVideoParamsListener.getCurrentVideoHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || width == 0 || height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // A quarter turn shows the view's width as height, so the video is fitted into the
        // swapped box.
        if (((int) getRotation()) % 180 != 0) {
            int swap = width;
            width = height;
            height = swap;
        }
        if ((long) videoWidth * height > (long) width * videoHeight) {
            height = (int) ((long) width * videoHeight / videoWidth);
        } else {
            width = (int) ((long) height * videoWidth / videoHeight);
        }
        setMeasuredDimension(width, height);
    }
}
