/*
 * Event carrying a list of CarouselNews cards; the getter and setter pass the list by reference
 * and never copy it.
 */
package com.ixsafen.dznews.event;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.List;

/**
 * @desc : 卡片数据变更事件
 */
public class ColumnChange {

    List<CarouselNews> mActiveDataSet;



    public List<CarouselNews> getmActiveDataSet() {
        return mActiveDataSet;
    }

    public void setmActiveDataSet(List<CarouselNews> mActiveDataSet) {
        this.mActiveDataSet = mActiveDataSet;
    }
}
