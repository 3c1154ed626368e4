package com.ixsafen.dznews.mvp.ui.widget.entity;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.text.RollingTextView;

/**
 * One headline of a RollingTextView. The view shows the field marked TitleTxtAnim, read through
 * its getter; data is the item a tap opens.
 */
public class RollingModel {

    @RollingTextView.TitleTxtAnim
    private String title;

    public CarouselNews data;

    public RollingModel(CarouselNews data) {
        this.data = data;
        this.title = data == null ? null : data.getTitle();
    }

    public String getTitle() {
        return title;
    }
}
