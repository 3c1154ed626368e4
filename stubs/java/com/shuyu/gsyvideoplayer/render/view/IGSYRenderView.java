package com.shuyu.gsyvideoplayer.render.view;

/** Stand-in for the GSYVideoPlayer library: the common type of the views a player renders on. */
public interface IGSYRenderView {
}
