package com.shuyu.gsyvideoplayer.render.glrender;

/** Stand-in for the GSYVideoPlayer library: the custom GL render type; the stand-in draws no GL. */
public abstract class GSYVideoGLViewBaseRender {
}
