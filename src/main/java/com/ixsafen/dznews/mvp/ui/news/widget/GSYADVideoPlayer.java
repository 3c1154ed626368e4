package com.ixsafen.dznews.mvp.ui.news.widget;

import android.content.Context;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 贴片广告播放器: plays an ad before a video of a web page. It plays through the ad slot
 * (GSYVideoADManager), so it doesn't stop the page's own player, and a tap on the picture goes to
 * the ScreenClickListener.
 */
public class GSYADVideoPlayer extends LiveGSYVideoPlayer {

    private ScreenClickListener mScreenClickListener;

    public GSYADVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Made by reflection for the full-screen copy of the player.
     */
    public GSYADVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public void setScreenClickListener(ScreenClickListener listener) {
        mScreenClickListener = listener;
    }

    @Override
    protected GSYVideoManager getGSYVideoManager() {
        return GSYVideoADManager.instance();
    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
        if (mScreenClickListener != null) {
            mScreenClickListener.onItemClick();
        }
    }

    public interface ScreenClickListener {
        void onItemClick();
    }
}
