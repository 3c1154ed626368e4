/*
 * Serializable base for the splash options that picture and video modes share: ad-area share,
 * splash type, bottom logo, full-screen flag, countdown corner and skip-button switch. Subclasses
 * are passed in fragment arguments through putSerializable, so any field added here must be
 * serializable too.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import java.io.Serializable;

public class SplashConfigMode implements Serializable {

    /**
     * Share of the screen height for the ad area; the picture fragment gives the bottom logo strip
     * the remaining 1 minus this value.
     */
    protected float ADV_PARENT_HEIGHT_PERCENT = 0.8f;
    protected int splashType = SplashBehaviourManager.SPLASH_MODE_PICTURE;
    /**
     * 0 means no resource; the picture fragment uses the URL instead whenever that is non-empty.
     */
    protected int bottomImageLogoResId;
    protected String bottomImageLogoUrl;

    protected boolean isFullScreen = false;
    /**
     * 1 is COUNTDOWN_LOACTION_RIGHT_UP in SplashBehaviourManager.
     */
    protected int countDownViewLocation = 1;
    protected boolean openSkipOut = true;

    public int getSplashType() {
        return splashType;
    }

    public void setSplashType(int splashType) {
        this.splashType = splashType;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public int getCountDownViewLocation() {
        return countDownViewLocation;
    }

    public void setCountDownViewLocation(int countDownViewLocation) {
        this.countDownViewLocation = countDownViewLocation;
    }

    public float getADV_PARENT_HEIGHT_PERCENT() {
        return ADV_PARENT_HEIGHT_PERCENT;
    }

    public void setADV_PARENT_HEIGHT_PERCENT(float ADV_PARENT_HEIGHT_PERCENT) {
        this.ADV_PARENT_HEIGHT_PERCENT = ADV_PARENT_HEIGHT_PERCENT;
    }

    public int getBottomImageLogoResId() {
        return bottomImageLogoResId;
    }

    public void setBottomImageLogoResId(int bottomImageLogoResId) {
        this.bottomImageLogoResId = bottomImageLogoResId;
    }

    public String getBottomImageLogoUrl() {
        return bottomImageLogoUrl;
    }

    public void setBottomImageLogoUrl(String bottomImageLogoUrl) {
        this.bottomImageLogoUrl = bottomImageLogoUrl;
    }

    public boolean isOpenSkipOut() {
        return openSkipOut;
    }

    public void setOpenSkipOut(boolean openSkipOut) {
        this.openSkipOut = openSkipOut;
    }
}
