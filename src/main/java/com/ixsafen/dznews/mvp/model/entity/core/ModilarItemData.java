/*
 * Serializable holder of an int Id, a Title and a list of SimpleNews items; Java serialization
 * also writes ContentList, so that list and its elements must be serializable or writing throws
 * NotSerializableException.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.io.Serializable;
import java.util.List;

public class ModilarItemData implements Serializable {
    private int Id;
    private String Title;
    private List<SimpleNews> ContentList;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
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
