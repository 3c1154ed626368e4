package com.shuyu.gsyvideoplayer;

/** Stand-in for the GSYVideoPlayer library: a second player slot, for ad players, beside GSYVideoManager's. */
public class GSYVideoADManager extends GSYVideoManager {

    private static GSYVideoADManager sInstance;

    private GSYVideoADManager() {
    }

    public static synchronized GSYVideoADManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoADManager();
        }
        return sInstance;
    }

    public static void releaseAllVideos() {
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        instance().pauseVideo();
    }

    public static void onResume() {
        instance().resumeVideo();
    }
}
