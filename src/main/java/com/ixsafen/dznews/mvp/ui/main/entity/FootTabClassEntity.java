package com.ixsafen.dznews.mvp.ui.main.entity;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * 底部导航页: the fragment class of a footer tab and the footer item it is opened with.
 */
public class FootTabClassEntity {

    private Class mClass;
    private CarouselNews mCarouselNews;

    public FootTabClassEntity(Class<?> fragmentClass, CarouselNews carouselNews) {
        this.mClass = fragmentClass;
        this.mCarouselNews = carouselNews;
    }

    public Class getmClass() {
        return mClass;
    }

    public CarouselNews getmCarouselNews() {
        return mCarouselNews;
    }
}
