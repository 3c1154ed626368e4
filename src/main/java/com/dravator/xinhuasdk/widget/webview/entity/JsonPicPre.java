/*
 * Pairs a list of pictures with an int index; both are plain fields with no bounds check, so
 * nothing keeps index within imgList's size.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

import java.util.ArrayList;

public class JsonPicPre {
    private ArrayList<JsonPicInfo> imgList;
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
