/*
 * Collects the parts of one news list: Focus and Recommend carousels of CarouselNews, the main
 * Contents list of SimpleNews, and grouped ModilarData entries that each hold their own SimpleNews
 * list. It also holds an AdvertBoxParam and a cover image string.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

public class NewsListData {

    /**
     * Every getter returns the stored reference as is, so an unset list or AdvertBoxData comes
     * back null and callers must check before use.
     */
    private List<CarouselNews> Focus;
    private List<SimpleNews> Contents;
    private List<CarouselNews> Recommend;

    private List<ModilarItemData> ModilarData;
    private AdvertBoxParam AdvertBoxData;
    private String CoverImg;

    public List<CarouselNews> getFocus() {
        return Focus;
    }

    public void setFocus(List<CarouselNews> focus) {
        Focus = focus;
    }

    public List<SimpleNews> getContents() {
        return Contents;
    }

    public void setContents(List<SimpleNews> contents) {
        Contents = contents;
    }

    public List<CarouselNews> getRecommend() {
        return Recommend;
    }

    public void setRecommend(List<CarouselNews> recommend) {
        Recommend = recommend;
    }

    public List<ModilarItemData> getModilarData() {
        return ModilarData;
    }

    public void setModilarData(List<ModilarItemData> modilarData) {
        ModilarData = modilarData;
    }

    public AdvertBoxParam getAdvertBoxData() {
        return AdvertBoxData;
    }

    public void setAdvertBoxData(AdvertBoxParam advertBoxData) {
        AdvertBoxData = advertBoxData;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }
}
