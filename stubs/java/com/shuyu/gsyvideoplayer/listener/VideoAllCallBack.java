package com.shuyu.gsyvideoplayer.listener;

/** Stand-in for the GSYVideoPlayer library: the player events the app listens to; each passes the URL, then the title and the player. */
public interface VideoAllCallBack {

    void onStartPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onClickBlank(String url, Object... objects);
}
