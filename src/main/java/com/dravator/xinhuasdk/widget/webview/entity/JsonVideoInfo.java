package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * A video the page asks the app to play over it: position and size in pixels of the web view,
 * poster image and video url.
 */
public class JsonVideoInfo {
    private float offsetX;
    private float offsetY;
    private float width;
    private float height;
    private String poster;
    private String url;

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getPoster() {
        return poster;
    }

    public String getUrl() {
        return url;
    }
}
