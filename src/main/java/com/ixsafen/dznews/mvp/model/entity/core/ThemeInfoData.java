/*
 * Holds one theme item as plain mutable state: scalar article metadata such as the title, type,
 * counters, media links and share links, plus three nested lists for the theme's content blocks,
 * its carousel and its further news. Each setter stores the value or list reference it is given,
 * and each getter returns it directly. No field is validated, derived or copied, so a list that a
 * caller changes after a set or a get changes what this object reports. There is no required call
 * order, and any field left unset stays null, 0 or 0L.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

public class ThemeInfoData {

    private long Id;
    private String Title;
    /**
     * ContentType and CanComment are plain ints that this class never checks or interprets, so
     * their meanings live only in the code that reads them.
     */
    private int ContentType;
    private String DisplayMode;
    private String Template;
    private long ThemeId;
    /**
     * IssueTime is kept as the raw string, and no parsing or formatting happens here.
     */
    private String IssueTime;
    private String LinkUrl;
    private String Source;
    /**
     * Reads, Comments, Likes and Hates are long counters stored as given; nothing here keeps them
     * non-negative or increments them.
     */
    private long Reads;
    private long Comments;
    private long Likes;
    private long Hates;
    private String Tags;
    private int CanComment;
    private String Meno;
    private String TagsColor;
    private String ImgUrl;
    /**
     * ImgUrls and ImgCount are independent: setting the list does not update ImgCount, and setting
     * ImgCount does not resize the list. A count of 3 beside a two-element list is therefore
     * possible unless whatever fills this object keeps them in step.
     */
    private List<String> ImgUrls;
    private int ImgCount;
    private String CarouselUrl;
    private String VodUrl;
    private String ShareUrl;
    private String SoundUrl;

    /**
     * This field has the same name as its element type. Java reads ThemeData inside List<...> as
     * the type and elsewhere in this class as this field, so getThemeData returns the list of
     * content blocks.
     */
    private List<ThemeData> ThemeData;//内容

    private List<CarouselNews> FocusData;//轮播图片
    private List<SimpleNews> ContentList;//更多热点新闻


    public String getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(String displayMode) {
        DisplayMode = displayMode;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }

    public int getCanComment() {
        return CanComment;
    }

    public void setCanComment(int canComment) {
        CanComment = canComment;
    }

    public String getCarouselUrl() {
        return CarouselUrl;
    }

    public void setCarouselUrl(String m_carouselurl) {
        this.CarouselUrl = m_carouselurl;
    }

    public long getComments() {
        return Comments;
    }

    public void setComments(long m_comments) {
        this.Comments = m_comments;
    }

    public int getContentType() {
        return ContentType;
    }

    public void setContentType(int m_contenttype) {
        this.ContentType = m_contenttype;
    }

    public long getHates() {
        return Hates;
    }

    public void setHates(long m_hates) {
        this.Hates = m_hates;
    }

    public long getId() {
        return Id;
    }

    public void setId(long m_id) {
        this.Id = m_id;
    }

    public int getImgCount() {
        return ImgCount;
    }

    public void setImgCount(int m_imgcount) {
        this.ImgCount = m_imgcount;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String m_imgurl) {
        this.ImgUrl = m_imgurl;
    }

    public List<String> getImgUrls() {
        return ImgUrls;
    }

    public void setImgUrls(List<String> m_imgurls) {
        this.ImgUrls = m_imgurls;
    }

    public String getIssueTime() {
        return IssueTime;
    }

    public void setIssueTime(String m_issuetime) {
        this.IssueTime = m_issuetime;
    }

    public long getLikes() {
        return Likes;
    }

    public void setLikes(long m_likes) {
        this.Likes = m_likes;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String m_linkurl) {
        this.LinkUrl = m_linkurl;
    }

    public String getMeno() {
        return Meno;
    }

    public void setMeno(String m_memo) {
        this.Meno = m_memo;
    }

    public long getReads() {
        return Reads;
    }

    public void setReads(long m_reads) {
        this.Reads = m_reads;
    }

    public String getSoundUrl() {
        return SoundUrl;
    }

    public void setSoundUrl(String m_soundurl) {
        this.SoundUrl = m_soundurl;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String m_source) {
        this.Source = m_source;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String m_tags) {
        this.Tags = m_tags;
    }

    public String getTagsColor() {
        return TagsColor;
    }

    public void setTagsColor(String m_tagscolor) {
        this.TagsColor = m_tagscolor;
    }

    public long getThemeId() {
        return ThemeId;
    }

    public void setThemeId(long m_themeid) {
        this.ThemeId = m_themeid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String m_title) {
        this.Title = m_title;
    }

    public String getVodUrl() {
        return VodUrl;
    }

    public void setVodUrl(String m_vodurl) {
        this.VodUrl = m_vodurl;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String m_shareUrl){
        this.ShareUrl=m_shareUrl;
    }

    public List<ThemeData> getThemeData() {
        return ThemeData;
    }

    public void setThemeData(List<ThemeData> m_themedata) {
        this.ThemeData = m_themedata;
    }

    public List<CarouselNews> getFocusData() {
        return FocusData;
    }

    public void setFocusData(List<CarouselNews> m_focusdata) {
        this.FocusData = m_focusdata;
    }

    public List<SimpleNews> getContentList() {
        return ContentList;
    }

    public void setContentList(List<SimpleNews> m_contentlist) {
        this.ContentList = m_contentlist;
    }
}
