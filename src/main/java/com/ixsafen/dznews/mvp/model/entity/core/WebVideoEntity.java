/*
 * Adds a video URL and a stub image URL to the placement values held by WebWidgetEntity.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class WebVideoEntity extends WebWidgetEntity {


    private String videoUrl;

    private String stubImgUrl;

    /**
     * Passes left, top, width and height to the parent constructor unchanged, then stores the two
     * URLs.
     */
    public WebVideoEntity(String videoUrl, String stubImageUrl, int left, int top, int width, int height) {
        super(left, top, width, height);
        this.videoUrl = videoUrl;
        this.stubImgUrl = stubImageUrl;
    }

    /**
     * Leaves both URLs null, to be filled in through the setters.
     */
    public WebVideoEntity() {
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getStubImgUrl() {
        return stubImgUrl;
    }

    public void setStubImgUrl(String stubImgUrl) {
        this.stubImgUrl = stubImgUrl;
    }
}
