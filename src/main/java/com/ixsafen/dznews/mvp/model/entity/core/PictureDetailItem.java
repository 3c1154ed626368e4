/*
 * One image entry: an id, an image URL and a Meno text.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class PictureDetailItem  {

    private long Id;
    private String ImgUrl;
    /**
     * Starts as the empty string, so getMeno returns non-null unless setMeno(null) is called.
     */
    private String Meno = "";

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getMeno() {
        return Meno;
    }

    public void setMeno(String Meno) {
        this.Meno = Meno;
    }
}
