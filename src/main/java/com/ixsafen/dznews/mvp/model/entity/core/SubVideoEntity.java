/*
 * Mutable video entry with app and project ids, an id, a title, a video file string and a
 * selection flag.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class SubVideoEntity {

    private int appId;
    /**
     * Typed as Object, so any value or null is accepted, and callers must cast or check it before
     * use.
     */
    private Object appKey;
    private int projectId;
    private int Id;
    /**
     * Title and VideoFile start as empty strings rather than null, and isSelect starts false; the
     * setters can still store null.
     */
    private String Title = "";
    private String VideoFile = "";

    private boolean isSelect = false;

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

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getVideoFile() {
        return VideoFile;
    }

    public void setVideoFile(String VideoFile) {
        this.VideoFile = VideoFile;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
