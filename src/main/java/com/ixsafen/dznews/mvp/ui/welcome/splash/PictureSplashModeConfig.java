/*
 * Adds to the shared splash options the SplashPicture whose ExtendList the picture fragment pages
 * through.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

public class PictureSplashModeConfig extends SplashConfigMode {

    private SplashPicture Advs;


    public SplashPicture getAdvs() {
        return Advs;
    }

    public void setAdvs(SplashPicture advs) {
        Advs = advs;
    }


}
