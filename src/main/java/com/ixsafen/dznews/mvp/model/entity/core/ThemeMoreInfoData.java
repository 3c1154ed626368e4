/*
 * Holds one further batch for a theme: Focus carries carousel items and Contents carries news
 * items, using the same element types as ThemeInfoData's FocusData and ContentList, with both
 * lists stored and returned by reference.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

public class ThemeMoreInfoData {
    private List<CarouselNews> Focus;//轮播图片
    private List<SimpleNews> Contents;//新闻列表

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
}
