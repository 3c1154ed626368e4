/*
 * Overlays a cover image and a start button on a video, and lets a VideoCoverEvent supply their
 * behaviour. Every constructor ends in the three-argument one, which inflates the default cover
 * layout and finds both image views. After setVideoCoverEvent, a caller must call applyCoverEvent.
 * That call makes the start button visible, wires the optional click callbacks, asks the event to
 * load the cover image, and places the start button.
 */
package com.dravator.gsyplayer.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravator.gsyplayer.R;

/**
 * 视频播放封面
 *
 */

public class VideoCoverView extends RelativeLayout {

    /** 封面视图 **/
    private ImageView ivVideoCover;
    /** 播放按钮 **/
    private ImageView ivVideoStart;
    /** 事件监听器 **/
    private VideoCoverEvent mVideoCoverEvent;

    /**
     * Kept for the layout inflation in init and for the dimension lookup in
     * changeStartIconLocation.
     */
    private Context context;

    /**
     * 构造方法
     *
     * @param context
     */
    public VideoCoverView(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     */
    public VideoCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public VideoCoverView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 初始化视图
     */
    private void init() {

        // Attaching to this view is what lets the following findViewById calls find the inflated
        // image views.
        LayoutInflater.from(context).inflate(R.layout.video_player_cover_default_view, this, true);
        ivVideoCover = findViewById(R.id.iv_player_cover);
        ivVideoStart = findViewById(R.id.iv_big_start);

    }

    public ImageView getIvVideoCover() {
        return ivVideoCover;
    }

    public ImageView getIvVideoStart() {
        return ivVideoStart;
    }

    public VideoCoverEvent getVideoCoverEvent() {
        return mVideoCoverEvent;
    }

    public void setVideoCoverEvent(VideoCoverEvent mVideoCoverEvent) {
        this.mVideoCoverEvent = mVideoCoverEvent;
    }

    /**
     * 应用{@link VideoCoverEvent}事件,初始化视图设置
     */
    public void applyCoverEvent() {
        // With no event set, the call does nothing and the views keep their inflated state.
        if (mVideoCoverEvent != null) {

            ivVideoStart.setVisibility(VISIBLE);

            // The event's defaults return false, so a cover click listener is set only when a
            // subclass opts in.
            if (mVideoCoverEvent.needVideoCoverClick()) {
                ivVideoCover.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVideoCoverEvent.onVideoCoverClick(v);
                    }
                });
            }
            if (mVideoCoverEvent.needVideoStartClick()) {
                // setOnClickListener replaces any earlier listener, so calling applyCoverEvent
                // again does not stack handlers.
                ivVideoStart.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVideoCoverEvent.onVideoStartClick(v);
                    }
                });
            }

            // The event receives the cover view together with its own URL and default drawable,
            // and decides how the image is loaded.
            mVideoCoverEvent.loadCoverUrl(ivVideoCover, mVideoCoverEvent.coverUrl(),
                    mVideoCoverEvent.coverDefaultRes());
            changeStartIconLocation(mVideoCoverEvent.coverStartLocation());
        }
    }

    /**
     * 变更播放按钮位置
     *
     * @param location
     */
    private void changeStartIconLocation(int location) {
        // New params are built on every call, so rules from an earlier placement do not carry
        // over. A location outside 0 to 4 adds no rule and no margin, which leaves the button at
        // the top-left corner of the layout.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels as a float, and the cast truncates them.
        int margin = (int) context.getResources().getDimension(R.dimen.coverStartMargin);
        if (location == VideoCoverEvent.COVER_START_LOCATION_CENTER) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        } else if (location == VideoCoverEvent.COVER_START_LOCATION_TOP_LEFT) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.setMargins(margin, margin, margin, margin);
        } else if (location == VideoCoverEvent.COVER_START_LOCATION_TOP_RIGHT) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            // For example, location 2 aligns the button to the top and right edges with the same
            // margin on all four sides.
            params.setMargins(margin, margin, margin, margin);
        } else if (location == VideoCoverEvent.COVER_START_LOCATION_BOTTOM_LEFT) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.setMargins(margin, margin, margin, margin);
        } else if (location == VideoCoverEvent.COVER_START_LOCATION_BOTTOM_RIGHT) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.setMargins(margin, margin, margin, margin);
        }
        ivVideoStart.setLayoutParams(params);
    }

}
