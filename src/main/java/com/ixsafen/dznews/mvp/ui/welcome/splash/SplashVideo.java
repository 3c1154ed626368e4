/*
 * Serializable holder that only stores and returns the path of a splash video.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import java.io.Serializable;

public class SplashVideo implements Serializable {


    protected String  videoPath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
