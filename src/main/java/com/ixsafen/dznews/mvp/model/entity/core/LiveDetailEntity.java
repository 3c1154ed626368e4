/*
 * Pairs the SimpleNews detail of a live item with its playbill, an ArrayList of LiveBean entries;
 * both are null until set.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.ArrayList;

public class LiveDetailEntity {

    private SimpleNews Detail;
    private ArrayList<LiveBean> PlaybillList;

    public SimpleNews getDetail() {
        return Detail;
    }

    public void setDetail(SimpleNews detail) {
        Detail = detail;
    }

    public ArrayList<LiveBean> getPlaybillList() {
        return PlaybillList;
    }

    public void setPlaybillList(ArrayList<LiveBean> playbillList) {
        PlaybillList = playbillList;
    }
}
