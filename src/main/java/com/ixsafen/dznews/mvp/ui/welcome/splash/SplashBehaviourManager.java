/*
 * Builder-style coordinator that picks the picture or video splash, creates its fragment once from
 * the bound config and passes it to the bound SplashView. The config, view and listeners are bound
 * through chained calls before startSplash; a listener bound later is passed on to a fragment that
 * already exists. The COUNTDOWN constants are the corner codes that the picture fragment reads
 * from its config.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

public class SplashBehaviourManager {

    /**
     * Corner codes for the skip countdown, matched in PictureSplashFragment.setTvCountDown; the
     * config default of 1 is the top-right corner.
     */
    public static final int COUNTDOWN_LOACTION_LEFT_UP = 0;
    public static final int COUNTDOWN_LOACTION_RIGHT_UP = 1;
    public static final int COUNTDOWN_LOACTION_LEFT_BOTTOM = 2;
    public static final int COUNTDOWN_LOACTION_RIGHT_BOTTOM = 3;
    /**
     * Mode codes for startSplash; SplashConfigMode also sets splashType to the picture mode by
     * default.
     */
    public static final int SPLASH_MODE_PICTURE = 17;
    public static final int SPLASH_MODE_VOIDE = 18;

    private SplashView mSplashView = null;
    private int splashMode = SPLASH_MODE_PICTURE;

    private PictureSplashFragment pictureSplashFragment = null;
    private VideoSplashFragment videoSplashFragment = null;
    private PictureSplashModeConfig pictureSplashModeConfig = null;
    private VideoSplashModeConfig videoSplashModeConfig = null;
    private PictureSplashFragment.PictureSplashEvent pictureSplashEvent = null;
    private VideoSplashFragment.VideoSplashEvent videoSplashEvent = null;


    public SplashBehaviourManager bindSplashView(SplashView splashView) {
        this.mSplashView = splashView;
        return this;
    }


    public SplashBehaviourManager bindConfig(PictureSplashModeConfig pictureSplashModeConfig) {
        this.pictureSplashModeConfig = pictureSplashModeConfig;
        return this;
    }

    public SplashBehaviourManager bindConfig(VideoSplashModeConfig videoSplashModeConfig) {
        this.videoSplashModeConfig = videoSplashModeConfig;
        return this;
    }

    /**
     * 调用此方法式，最好所有有关的配置和初使化都已完成。
     */
    public SplashBehaviourManager startSplash(int splashMode) {
        // The config is checked before the fragment is built, because newInstance puts it into the
        // fragment arguments. The fragment is made once and reused on later calls, so a config
        // bound again afterwards doesn't reach it. A missing view throws only after the fragment
        // exists, and any other mode does nothing.
        if (splashMode == SPLASH_MODE_PICTURE) {
            if (pictureSplashModeConfig == null) {
                throw new NullPointerException("you must to bind pictureSplashModeConfig!");
            }
            if (pictureSplashFragment == null) {
                pictureSplashFragment = PictureSplashFragment.newInstance(pictureSplashModeConfig);
                if (pictureSplashEvent != null)
                    pictureSplashFragment.setPictureSplashEvent(pictureSplashEvent);
            }
            if (mSplashView == null) {
                throw new NullPointerException("you must to bind SplashView!");
            }
            mSplashView.executeSplash(pictureSplashFragment);
        } else if (splashMode == SPLASH_MODE_VOIDE) {
            if (videoSplashModeConfig == null) {
                throw new NullPointerException("you must to bind videoSplashModeConfig!");
            }
            if (videoSplashFragment == null) {
                videoSplashFragment = VideoSplashFragment.newInstance(videoSplashModeConfig);
                if (videoSplashEvent != null)
                    videoSplashFragment.setVideoSplashEvent(videoSplashEvent);
            }
            if (mSplashView == null) {
                throw new NullPointerException("you must to bind SplashView!");
            }
            mSplashView.executeSplash(videoSplashFragment);
        }
        return this;
    }


    /**
     * Also passes the listener to a fragment that already exists, so it works whether it is bound
     * before or after startSplash.
     */
    public SplashBehaviourManager bindPictureSplashEvent(PictureSplashFragment.PictureSplashEvent pictureSplashEvent) {
        this.pictureSplashEvent = pictureSplashEvent;
        if (pictureSplashFragment != null)
            pictureSplashFragment.setPictureSplashEvent(this.pictureSplashEvent);
        return this;
    }

    public SplashBehaviourManager bindVideoSplashEvent(VideoSplashFragment.VideoSplashEvent videoSplashEvent) {
        this.videoSplashEvent = videoSplashEvent;
        if (videoSplashFragment != null)
            videoSplashFragment.setVideoSplashEvent(this.videoSplashEvent);
        return this;
    }

    /**
     * Only the picture fragment has a timer to stop; before startSplash this does nothing.
     */
    public void stopTimer() {
        if (pictureSplashFragment != null) {
            pictureSplashFragment.stopTimer();
        }
    }

}
