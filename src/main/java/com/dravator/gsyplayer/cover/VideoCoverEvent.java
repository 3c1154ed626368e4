package com.dravator.gsyplayer.cover;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

/**
 * 覆盖层事件
 *
 */

public abstract class VideoCoverEvent {

    /**
     * Values for coverStartLocation. Any other value leaves the start button with wrap-content
     * size, no position rule and no margin.
     */
    public static final int COVER_START_LOCATION_CENTER = 0; // 居中
    public static final int COVER_START_LOCATION_TOP_LEFT = 1; // 左上角
    public static final int COVER_START_LOCATION_TOP_RIGHT = 2; // 右上角
    public static final int COVER_START_LOCATION_BOTTOM_LEFT = 3; // 左下角
    public static final int COVER_START_LOCATION_BOTTOM_RIGHT = 4; // 右下角

    /**
     * 加载缩略图的逻辑control
     * @param iv like ImageLoader:
     * <p>
     * ImageLoader.getInstance().displayImage(url, iv, SplpApplication.coverOptions);
     */
    public abstract void loadCoverUrl(ImageView iv, String path, int resId);

    /**
     * 加入覆盖层的地址
     */
    public abstract String coverUrl();

    /**
     * 播放开始按钮位置 参考 (0,1,2,3,4)
     */
    public abstract int coverStartLocation();

    /**
     * 加载中的默认图片
     */
    @DrawableRes
    public abstract int coverDefaultRes();

    /**
     * 是否要替换首次播放逻辑
     *
     * @return 默认没有替换首次播放逻辑
     */
    protected boolean needVideoStartClick() {
        // When true, applyCoverEvent puts a listener on the start button that calls
        // onVideoStartClick.
        return false;
    }

    /**
     * 判断是否需要设置封面点击事件
     *
     * @return 默认不需要
     */
    protected boolean needVideoCoverClick() {
        // When true, applyCoverEvent puts a listener on the cover image that calls
        // onVideoCoverClick.
        return false;
    }

    /**
     * 设置播放按钮点击事件,需要{@link VideoCoverEvent#needVideoStartClick()}返回true
     *
     * @param v
     */
    protected void onVideoStartClick(View v) {
    }

    /**
     * 设置封面点击事件,需要{@link VideoCoverEvent#needVideoCoverClick()}返回true
     *
     * @param v
     */
    protected void onVideoCoverClick(View v) {
    }

}
