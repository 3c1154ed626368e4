/*
 * Holds what the version check found in plain fields; UpdateAppManager shows its dialog only when
 * isUpdate is true.
 */
package com.vector.update_app;

/**
 * Stand-in for the update_app library (as customised here): what the version check found.
 */
public class UpdateAppBean {

    private boolean update;
    private String updateTitle;
    private String apkFileUrl;
    private String updateLog;
    private boolean constraint;
    private String newVersion;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    /**
     * True when the update is forced: the offer cannot be dismissed.
     */
    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }
}
