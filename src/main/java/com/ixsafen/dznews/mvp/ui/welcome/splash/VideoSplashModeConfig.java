/*
 * Settings for the video splash: the SplashVideo to play and whether to show the Wi-Fi hint, the
 * mute button and the skip button, all three shown by default. Full-screen mode, the ad height
 * fraction and the bottom logo come from SplashConfigMode.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

public class VideoSplashModeConfig extends SplashConfigMode {

    /**
     * Null unless set. The fragment then has no path and plays nothing.
     */
    private SplashVideo splashVideo;
    private boolean isWifiPrestrain = true;
    private boolean isNeedMute = true;
    private boolean isNeedSkipOut = true;

    public SplashVideo getSplashVideo() {
        return splashVideo;
    }

    public void setSplashVideo(SplashVideo splashVideo) {
        this.splashVideo = splashVideo;
    }

    public boolean isWifiPrestrain() {
        return isWifiPrestrain;
    }

    public void setWifiPrestrain(boolean wifiPrestrain) {
        isWifiPrestrain = wifiPrestrain;
    }

    public boolean isNeedMute() {
        return isNeedMute;
    }

    public void setNeedMute(boolean needMute) {
        isNeedMute = needMute;
    }

    public boolean isNeedSkipOut() {
        return isNeedSkipOut;
    }

    public void setNeedSkipOut(boolean needSkipOut) {
        isNeedSkipOut = needSkipOut;
    }
}
