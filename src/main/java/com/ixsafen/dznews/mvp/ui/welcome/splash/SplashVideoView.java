/*
 * VideoView that takes whatever size its parent's measure specs allow, instead of keeping the
 * video's aspect ratio.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class SplashVideoView extends VideoView {
    public SplashVideoView(Context context) {
        super(context);
    }

    public SplashVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * getDefaultSize returns the spec size for EXACTLY and AT_MOST, and the passed 0 for
     * UNSPECIFIED, so in a parent with no size limit the view measures zero.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 铺满父布局，不按视频比例缩放
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
