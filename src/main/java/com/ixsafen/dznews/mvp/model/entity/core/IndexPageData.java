/*
 * Bundles the data of an index page: three CarouselNews lists, two ordinal numbers, a rolling icon
 * string, a SimpleNews content list and the advert box settings. It only stores them; nothing here
 * relates an ordinal to a list or checks list contents.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

public class IndexPageData {


    private List<CarouselNews> Focus;

    private List<CarouselNews> Rolling;

    private List<CarouselNews> Recommend;

    /**
     * The ordinals are longs that read as 0 until set, and they are held separately from the lists
     * they are named after.
     */
    private long RecommendOrdinal;

    private long RollingOrdinal;

    private String RollingIcon;

    private List<SimpleNews> IndexContent;

    /**
     * Null until set; when present it carries both the suspend box and the popup box settings.
     */
    private AdvertBoxParam AdvertBoxData;

    public String getRollingIcon() {
        return RollingIcon;
    }

    public void setRollingIcon(String rollingIcon) {
        RollingIcon = rollingIcon;
    }

    public long getRecommendOrdinal() {
        return RecommendOrdinal;
    }

    public void setRecommendOrdinal(long recommendOrdinal) {
        RecommendOrdinal = recommendOrdinal;
    }

    public long getRollingOrdinal() {
        return RollingOrdinal;
    }

    public void setRollingOrdinal(long rollingOrdinal) {
        RollingOrdinal = rollingOrdinal;
    }

    public List<CarouselNews> getFocus() {
        return Focus;
    }

    public void setFocus(List<CarouselNews> focus) {
        Focus = focus;
    }

    public List<CarouselNews> getRolling() {
        return Rolling;
    }

    public void setRolling(List<CarouselNews> rolling) {
        Rolling = rolling;
    }

    public List<CarouselNews> getRecommend() {
        return Recommend;
    }

    public void setRecommend(List<CarouselNews> recommend) {
        Recommend = recommend;
    }

    public List<SimpleNews> getIndexContent() {
        return IndexContent;
    }

    public void setIndexContent(List<SimpleNews> indexContent) {
        IndexContent = indexContent;
    }

    public AdvertBoxParam getAdvertBoxData() {
        return AdvertBoxData;
    }

    public void setAdvertBoxData(AdvertBoxParam advertBoxData) {
        AdvertBoxData = advertBoxData;
    }
}
