/*
 * Describes one uploaded image or video with its id, pixel size, image and video URLs, a Meno
 * string and the id of the topic or opinion it belongs to; each accessor stores or returns its
 * field as given.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class UploadContentItemPhotoData {
    /**
     * Id is an int while ContentId is a long, so an id above Integer.MAX_VALUE cannot be held in
     * Id.
     */
    private int Id;
    /**
     * Width and Height are plain ints with no range check, so zero or negative values are kept as
     * given.
     */
    private int Width;
    private int Height;
    private String ImgUrl;
    private String Meno;
    private String VideoUrl;
    private long ContentId;//话题/观点Id

    public int getId() {
        return Id;
    }

    public void setId(int m_id) {
        this.Id = m_id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String m_imgUrl) {
        this.ImgUrl = m_imgUrl;
    }

    public String getMeno() {
        return Meno;
    }

    public void setMeno(String m_memo) {
        this.Meno = m_memo;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int m_width) {
        this.Width = m_width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int m_height) {
        this.Height = m_height;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String m_videoUrl) {
        this.VideoUrl = m_videoUrl;
    }

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long m_contentId) {
        this.ContentId = m_contentId;
    }
}
