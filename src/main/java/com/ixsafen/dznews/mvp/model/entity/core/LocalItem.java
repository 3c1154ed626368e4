/*
 * Carries the same eight fields, with the same types, as LocalAppEntity, each behind a plain
 * getter and setter, but as a separate class. Nothing here converts between the two, so a change
 * to one does not carry over to the other.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class LocalItem {
        private String AppKey;
        private String AreaName;
        /**
         * Id and ParentId are primitive longs that read as 0 when never set, while every String
         * field reads as null because none has an initializer.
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
