package com.ixsafen.dznews.mvp.ui.main.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;

/**
 * 短视频播放器: a full-screen player with no controls of its own. The page around it shows the
 * play state and starts playback, and a tap on the picture only reaches the page (onClickBlank).
 */
public class ShortVideoPlayer extends LiveGSYVideoPlayer {

    public ShortVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Made by reflection for the full-screen copy of the player.
     */
    public ShortVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        hideControls();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        hideControls();
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        hideControls();
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        hideControls();
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        hideControls();
    }

    @Override
    protected void onClickUiToggle() {
        hideControls();
    }

    private void hideControls() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }
}
