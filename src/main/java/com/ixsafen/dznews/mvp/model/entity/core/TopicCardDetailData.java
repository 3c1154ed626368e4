/*
 * Holds one topic card: its text, image and video links, share and link URLs, display settings,
 * and the list of opinions posted under it as TopicOpinionDetailData items. All values are stored
 * and returned as given, lists by reference, with no checks or derived fields.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import java.util.List;

public class TopicCardDetailData {
    private long Id;
    private String Title;
    private String Meno;
    private String ImgUrl;
    /**
     * ImgList holds image URLs as plain strings, separate from the single ImgUrl, and neither is
     * derived from the other.
     */
    private List<String> ImgList;
    private String VideoUrl;
    /**
     * Reads and AttendNum are strings, not numbers, so any arithmetic or comparison on them needs
     * parsing first.
     */
    private String Reads;
    private String AttendNum;
    /**
     * Template and DisplayMode are stored uninterpreted, and nothing in this class branches on
     * them.
     */
    private String Template;
    private String DisplayMode;
    /**
     * AppId and ProjectId are strings here, while TopicOpinionDetailData and
     * TopicOpinionCommentData hold them as long, so moving them between these types needs a
     * conversion.
     */
    private String AppId;
    private String ProjectId;
    private String ShareUrl;
    private String LinkUrl;

    private List<TopicOpinionDetailData> Argument;//主题下的观点

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMeno() {
        return Meno;
    }

    public void setMeno(String meno) {
        Meno = meno;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public List<String> getImgList() {
        return ImgList;
    }

    public void setImgList(List<String> imgList) {
        ImgList = imgList;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getReads() {
        return Reads;
    }

    public void setReads(String reads) {
        Reads = reads;
    }

    public String getAttendNum() {
        return AttendNum;
    }

    public void setAttendNum(String attendNum) {
        AttendNum = attendNum;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }

    public String getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(String displayMode) {
        DisplayMode = displayMode;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public List<TopicOpinionDetailData> getArgument() {
        return Argument;
    }

    public void setArgument(List<TopicOpinionDetailData> argument) {
        Argument = argument;
    }
}
