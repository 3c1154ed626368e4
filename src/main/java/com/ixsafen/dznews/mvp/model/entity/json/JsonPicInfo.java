package com.ixsafen.dznews.mvp.model.entity.json;

/**
 * One picture of a page's picture list (JsonPicPre): its address and title.
 */
public class JsonPicInfo {

    private String imgUrl;
    private String imgTitle;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgTitle() {
        return imgTitle;
    }

    public void setImgTitle(String imgTitle) {
        this.imgTitle = imgTitle;
    }
}
