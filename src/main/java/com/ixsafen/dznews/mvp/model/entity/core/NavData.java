/*
 * Serializable description of one navigation column: id, name, parent id, URL and a set of integer
 * and boolean flags, all primitives or Strings. Apart from the accessors, isFixed is the only
 * derived value, and it is computed from homeShow. No serialVersionUID is declared, so the JVM
 * derives one from the class's members; adding or removing a member makes previously serialized
 * instances unreadable.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import java.io.Serializable;

public class NavData implements Serializable {
    /**
     * A compile-time constant, so its value is copied into every class that reads it; changing it
     * requires those classes to be recompiled too.
     */
    public final static int COLUMN_RECOMMEND = 4017;
    private int id;
    private String name;
    private int parentid;// 父级id
    private String url;

    private int hasorder;
    private int sortid;
    private int examine;
    private int refreshtype;
    private int homeShow;// 固定位
    private int sortFlag;// 排序位

    private int columntype;
    private int isRecommand;
    private int level;
    /**
     * inCurrentArea and needToChannel are primitive booleans, so they read as false until set, and
     * the int fields likewise read as 0.
     */
    private boolean inCurrentArea;
    private int areaDegree;
    private int themeType;
    private boolean needToChannel;

    /**
     * True only for a strictly positive homeShow: 1 or 5 gives true, while 0 (the default when
     * never set) or -1 gives false.
     */
    public boolean isFixed() {
        return homeShow > 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColumntype() {
        return columntype;
    }

    public void setColumntype(int columntype) {
        this.columntype = columntype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public int getHasorder() {
        return hasorder;
    }

    public void setHasorder(int hasorder) {
        this.hasorder = hasorder;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public int getExamine() {
        return examine;
    }

    public void setExamine(int examine) {
        this.examine = examine;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isInCurrentArea() {
        return inCurrentArea;
    }

    public void setInCurrentArea(boolean inCurrentArea) {
        this.inCurrentArea = inCurrentArea;
    }

    public int getAreaDegree() {
        return areaDegree;
    }

    public void setAreaDegree(int areaDegree) {
        this.areaDegree = areaDegree;
    }

    /**
     * The getter and setter keep the field's spelling isRecommand, so renaming either one breaks
     * callers that use these method names.
     */
    public int getIsRecommand() {
        return isRecommand;
    }

    public void setIsRecommand(int isRecommand) {
        this.isRecommand = isRecommand;
    }

    public int getThemeType() {
        return themeType;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public boolean isNeedToChannel() {
        return needToChannel;
    }

    public void setNeedToChannel(boolean needToChannel) {
        this.needToChannel = needToChannel;
    }

    public int getHomeShow() {
        return homeShow;
    }

    public void setHomeShow(int homeShow) {
        this.homeShow = homeShow;
    }

    public int getRefreshtype() {
        return refreshtype;
    }

    public void setRefreshtype(int refreshtype) {
        this.refreshtype = refreshtype;
    }

    public int getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }
}
