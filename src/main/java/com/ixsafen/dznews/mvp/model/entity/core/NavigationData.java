/*
 * Serializable pair of CarouselNews lists, Fixeds and Modilars.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NavigationData implements Serializable {
    private List<CarouselNews> Fixeds;
    private List<CarouselNews> Modilars;

    public List<CarouselNews> getFixeds() {
        // A null field yields a new empty ArrayList on every call; that list is not stored, so
        // items added to it are lost and the field stays null.
        return Fixeds == null ? new ArrayList<>() : Fixeds;
    }

    public void setFixeds(List<CarouselNews> fixeds) {
        Fixeds = fixeds;
    }

    public List<CarouselNews> getModilars() {
        return Modilars == null ? new ArrayList<>() : Modilars;
    }

    public void setModilars(List<CarouselNews> modilars) {
        Modilars = modilars;
    }
}
