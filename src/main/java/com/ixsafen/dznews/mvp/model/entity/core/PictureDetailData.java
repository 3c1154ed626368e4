/*
 * Mutable holder for one picture item's details: counters, display and template strings, media
 * URLs, a flat list of image URLs and a list of PictureDetailItem entries. Every accessor reads or
 * writes its field directly, with no validation and no link between fields. Unlike several
 * neighbouring classes, it implements neither Serializable nor Parcelable, so it cannot be passed
 * through those mechanisms without conversion.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import java.util.List;

public class PictureDetailData {

    private String DisplayMode;
    private String Template;
    /**
     * CanComment and ContentType are plain ints; no code here limits them to any set of values.
     */
    private int CanComment;
    /**
     * Comments, Hates, Likes and Reads are longs that default to 0; they are stored exactly as
     * given and never incremented or recomputed here.
     */
    private long Comments;
    private int ContentType;
    private long Hates;
    private long Id;
    /**
     * ImgCount is independent of ImgUrls and ContentImage, since nothing keeps it equal to either
     * list's size; a count of 3 can sit beside a list of 5.
     */
    private int ImgCount;
    private String ImgUrl;
    /**
     * IssueTime stays a String; nothing here parses it or checks its format.
     */
    private String IssueTime;
    private long Likes;
    private String LinkUrl;
    private String Meno;
    private long Reads;
    private String ShareUrl;
    private String SoundUrl;
    private String Source;
    /**
     * Tags is one String with no splitting into separate tags here.
     */
    private String Tags;
    private long ThemeId;
    private String Title;
    private String VodUrl;
    /**
     * ImgUrls holds bare URLs, while ContentImage pairs each URL with an Id and a Meno text;
     * ImgUrl above is a separate single URL. Both list getters return the stored lists, which are
     * null until set.
     */
    private List<String> ImgUrls;
    private List<PictureDetailItem> ContentImage;

    public String getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(String DisplayMode) {
        this.DisplayMode = DisplayMode;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String Template) {
        this.Template = Template;
    }

    public int getCanComment() {
        return CanComment;
    }

    public void setCanComment(int CanComment) {
        this.CanComment = CanComment;
    }

    public long getComments() {
        return Comments;
    }

    public void setComments(long Comments) {
        this.Comments = Comments;
    }

    public int getContentType() {
        return ContentType;
    }

    public void setContentType(int ContentType) {
        this.ContentType = ContentType;
    }

    public long getHates() {
        return Hates;
    }

    public void setHates(long Hates) {
        this.Hates = Hates;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public int getImgCount() {
        return ImgCount;
    }

    public void setImgCount(int ImgCount) {
        this.ImgCount = ImgCount;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public List<String> getImgUrls() {
        return ImgUrls;
    }

    public void setImgUrls(List<String> ImgUrls) {
        this.ImgUrls = ImgUrls;
    }

    public String getIssueTime() {
        return IssueTime;
    }

    public void setIssueTime(String IssueTime) {
        this.IssueTime = IssueTime;
    }

    public long getLikes() {
        return Likes;
    }

    public void setLikes(long Likes) {
        this.Likes = Likes;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public String getMeno() {
        return Meno;
    }

    public void setMeno(String Meno) {
        this.Meno = Meno;
    }

    public long getReads() {
        return Reads;
    }

    public void setReads(long Reads) {
        this.Reads = Reads;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public String getSoundUrl() {
        return SoundUrl;
    }

    public void setSoundUrl(String SoundUrl) {
        this.SoundUrl = SoundUrl;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String Tags) {
        this.Tags = Tags;
    }

    public long getThemeId() {
        return ThemeId;
    }

    public void setThemeId(long ThemeId) {
        this.ThemeId = ThemeId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getVodUrl() {
        return VodUrl;
    }

    public void setVodUrl(String VodUrl) {
        this.VodUrl = VodUrl;
    }

    public List<PictureDetailItem> getContentImage() {
        return ContentImage;
    }

    public void setContentImage(List<PictureDetailItem> ContentImage) {
        this.ContentImage = ContentImage;
    }

}
