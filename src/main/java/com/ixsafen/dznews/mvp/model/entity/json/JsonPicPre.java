/*
 * Holds a list of picture entries and an int index, with plain accessors that store exactly what
 * they are given.
 */
package com.ixsafen.dznews.mvp.model.entity.json;

import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;

import java.util.ArrayList;

public class JsonPicPre {

    private ArrayList<JsonPicInfo> imgList;
    /**
     * Nothing here checks index against imgList, so a negative or out-of-range value is stored as
     * given.
     */
    private int index;

    public ArrayList<JsonPicInfo> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<JsonPicInfo> imgList) {
        this.imgList = imgList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
