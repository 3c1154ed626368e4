/*
 * Describes one entry of a live playbill: ids, date, start and end time text, a title, a video
 * link, an IsNow value and a playState string. Its accessors only read or write fields.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class LiveBean {

    private int appId;
    /**
     * appKey is typed as Object, so it can hold a value of any type, and callers reading it must
     * check or cast the type themselves.
     */
    private Object appKey;
    /**
     * Ids here are ints, unlike the long ids used by the other records, so values beyond the int
     * range cannot be held.
     */
    private int ContentId;
    /**
     * Date, Time and EndTime are kept as separate raw strings, so combining them into one moment
     * is left to the caller.
     */
    private String Date;
    private String EndTime;
    private int Id;
    private int projectId;
    private String Time;
    private String Title;
    private String VideoUrl;
    /**
     * IsNow is an int that this class never interprets; playState below is a separate string, and
     * setting one does not change the other.
     */
    private int IsNow;
    private String playState;

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public Object getAppKey() {
        return appKey;
    }

    public void setAppKey(Object appKey) {
        this.appKey = appKey;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getContentId() {
        return ContentId;
    }

    public void setContentId(int contentId) {
        ContentId = contentId;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public int getIsNow() {
        return IsNow;
    }

    public void setIsNow(int isNow) {
        IsNow = isNow;
    }

    public String getPlayState() {
        return playState;
    }

    public void setPlayState(String playState) {
        this.playState = playState;
    }
}
