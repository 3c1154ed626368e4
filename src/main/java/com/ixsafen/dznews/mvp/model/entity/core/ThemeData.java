/*
 * Holds a long Id, a Title and a list of SimpleNews. It has the same shape as ModilarItemData,
 * except that Id is long and the class is not Serializable; the getters return null when a value
 * was never set.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

public class ThemeData {
    private long Id;
    private String Title;
    private List<SimpleNews> ContentList;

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

    public List<SimpleNews> getContentList() {
        return ContentList;
    }

    public void setContentList(List<SimpleNews> contentList) {
        ContentList = contentList;
    }
}
