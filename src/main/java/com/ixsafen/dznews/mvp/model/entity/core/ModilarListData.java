/*
 * Holds two CarouselNews lists, Focus and Modilars, behind getters and setters; unlike
 * NavigationData, these getters return null when a list was never set, so callers must check
 * before iterating.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.List;

public class ModilarListData {
    private List<CarouselNews> Fixeds;
    private List<CarouselNews> Focus;
    private List<CarouselNews> Modilars;

    public List<CarouselNews> getFocus() {
        return Focus;
    }

    public void setFocus(List<CarouselNews> focus) {
        Focus = focus;
    }

    public List<CarouselNews> getModilars() {
        return Modilars;
    }

    public void setModilars(List<CarouselNews> modilars) {
        Modilars = modilars;
    }
}
