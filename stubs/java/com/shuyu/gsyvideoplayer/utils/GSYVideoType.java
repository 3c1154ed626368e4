package com.shuyu.gsyvideoplayer.utils;

/** Stand-in for the GSYVideoPlayer library: the render types; the stand-in always renders on a texture view. */
public class GSYVideoType {

    public static final int TEXTURE = 0;
    public static final int SUFRACE = 1;
    public static final int GLSURFACE = 2;

    public static int getRenderType() {
        return TEXTURE;
    }
}
