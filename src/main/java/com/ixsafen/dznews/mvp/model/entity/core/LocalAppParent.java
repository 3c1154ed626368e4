/*
 * Groups a list of LocalAppEntity entries under one area, described by the AreaCode, AreaName and
 * ParentCode strings.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import java.util.List;

public class LocalAppParent {

    /**
     * Stored and returned by reference, not copied, so a caller that edits the returned list
     * changes this object; it stays null until setAppSub is called.
     */
    private List<LocalAppEntity> AppSub;
    private String AreaCode;
    private String AreaName;
    private String ParentCode;

    public List<LocalAppEntity> getAppSub() {
        return AppSub;
    }

    public void setAppSub(List<LocalAppEntity> AppSub) {
        this.AppSub = AppSub;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String ParentCode) {
        this.ParentCode = ParentCode;
    }
}
