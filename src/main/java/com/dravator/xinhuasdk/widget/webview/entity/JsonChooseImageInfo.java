package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * The page's request to pick images: how many, and sourceType containing "camera" to allow taking
 * a photo.
 */
public class JsonChooseImageInfo {
    private int count;
    private String sourceType;

    public int getCount() {
        return count;
    }

    public String getSourceType() {
        return sourceType;
    }
}
