/*
 * Groups a list of SubDepData under one title; both stay null until set, since no default list is
 * created here.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import java.util.List;

public class DepModilarData {

    private String Title;
    private List<SubDepData> DepList;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<SubDepData> getDepList() {
        return DepList;
    }

    public void setDepList(List<SubDepData> depList) {
        DepList = depList;
    }
}
