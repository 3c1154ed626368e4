package com.umeng.socialize.media;

/** Stand-in for the UMeng share library: a shared web page; no platform receives it, so nothing is kept. */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
