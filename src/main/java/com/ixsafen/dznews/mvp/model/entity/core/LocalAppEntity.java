/*
 * Plain mutable holder for one entry: two numeric ids, a title, an area name, a key and three URL
 * strings. Each is read and written through its own getter and setter with no checks or
 * conversion. LocalAppParent keeps a list of these in AppSub.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class LocalAppEntity {

    private String AppKey;
    private String AreaName;
    /**
     * Id and ParentId are primitive longs, so an unset value reads as 0 rather than null; the
     * String fields read as null until set.
     */
    private long Id;
    private long ParentId;
    private String Title;
    private String UrlAndroid;
    private String UrlIndex;
    private String UrlIos;

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String AppKey) {
        this.AppKey = AppKey;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getParentId() {
        return ParentId;
    }

    public void setParentId(long ParentId) {
        this.ParentId = ParentId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUrlAndroid() {
        return UrlAndroid;
    }

    public void setUrlAndroid(String UrlAndroid) {
        this.UrlAndroid = UrlAndroid;
    }

    public String getUrlIndex() {
        return UrlIndex;
    }

    public void setUrlIndex(String UrlIndex) {
        this.UrlIndex = UrlIndex;
    }

    public String getUrlIos() {
        return UrlIos;
    }

    public void setUrlIos(String UrlIos) {
        this.UrlIos = UrlIos;
    }
}
