package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/** Stand-in for the GSYVideoPlayer library: fullscreen as a copy of the player over the content view; the screen never rotates. */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public abstract int getEnlargeImageRes();

    public abstract int getShrinkImageRes();

    /**
     * Id of the fullscreen copy.
     */
    public int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    protected Context getActivityContext() {
        return CommonUtil.scanForActivity(getContext());
    }

    private ViewGroup getViewGroup() {
        return (ViewGroup) CommonUtil.scanForActivity(getContext()).findViewById(Window.ID_ANDROID_CONTENT);
    }

    /**
     * Lays a copy of this player, made with its (Context, Boolean) constructor, over the content
     * view; the copy takes over playback. Returns null if the copy cannot be made.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup vp = getViewGroup();
        View old = vp.findViewById(getFullId());
        if (old != null) {
            vp.removeView((View) old.getParent());
        }
        GSYBaseVideoPlayer player;
        try {
            player = getClass().getConstructor(Context.class, Boolean.class).newInstance(getActivityContext(), true);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.removeAllViews();
        }
        player.setId(getFullId());
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Color.BLACK);
        frameLayout.addView(player, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        vp.addView(frameLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, player);
        if (isInPlayingState()) {
            player.addTextureView();
        }
        player.setStateAndUi(mCurrentState);
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() == this) {
            manager.setListener(player);
        }
        manager.setLastListener(this);
        resolveFullVideoShow(context, player, frameLayout);
        return player;
    }

    /**
     * Copies the source and settings to the fullscreen copy.
     */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mSetUpLazy = from.mSetUpLazy;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    /**
     * Called once the fullscreen copy is shown; the stand-in neither animates nor rotates it.
     */
    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
    }

    /**
     * Removes the fullscreen copy and takes playback back from it. Called on the copy, it hands
     * over to the player it was made from.
     */
    @Override
    public void onBackFullscreen() {
        ViewGroup vp = getViewGroup();
        View full = vp.findViewById(getFullId());
        if (full == null) {
            return;
        }
        if (full == this) {
            GSYVideoView small = getGSYVideoManager().lastListener();
            if (small != null && small != this) {
                small.onBackFullscreen();
            } else {
                vp.removeView((View) getParent());
            }
            return;
        }
        resolveNormalVideoShow((View) full.getParent(), vp, (GSYVideoPlayer) full);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() == vp) {
            vp.removeView(oldF);
        }
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() == gsyVideoPlayer) {
            manager.setListener(this);
        }
        manager.setLastListener(null);
        if (gsyVideoPlayer.isInPlayingState() && mTextureViewContainer != null) {
            mTextureViewContainer.removeAllViews();
            addTextureView();
        }
        setStateAndUi(gsyVideoPlayer.getCurrentState());
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /**
     * Nothing to adjust: the stand-in never rotates the screen.
     */
    protected void checkAutoFullSizeWhenFull() {
    }

    /**
     * True when fullscreen follows the video size and the video is taller than wide.
     */
    public boolean isVerticalFullByVideoSize() {
        return mAutoFullWithSize && getCurrentVideoHeight() > getCurrentVideoWidth();
    }

    /**
     * Kept for callers; the stand-in never rotates the screen.
     */
    public void setLockLand(boolean lockLand) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
    }
}
