/*
 * Carries a share request's title, description, link and image URL as strings; only getters are
 * provided, so each field stays null until something fills it.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * What the page asks to share.
 */
public class JsonShareInfo {
    private String title;
    private String desc;
    private String link;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
