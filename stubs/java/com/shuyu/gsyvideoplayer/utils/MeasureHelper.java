package com.shuyu.gsyvideoplayer.utils;

/** Stand-in for the GSYVideoPlayer library: only the listener through which a render view asks the player for the frame size. */
public class MeasureHelper {

    public interface MeasureFormVideoParamsListener {

        int getCurrentVideoWidth();

        int getCurrentVideoHeight();
    }
}
