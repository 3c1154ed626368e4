/*
 * Pairs two advert box settings, a suspend box and a popup box, both held as SuspendParam; each
 * stays null until its setter is called.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class AdvertBoxParam {


    private SuspendParam SuspendBox;

    private SuspendParam PopupBox;

    public SuspendParam getSuspendBox() {
        return SuspendBox;
    }

    public void setSuspendBox(SuspendParam suspendBox) {
        SuspendBox = suspendBox;
    }

    public SuspendParam getPopupBox() {
        return PopupBox;
    }

    public void setPopupBox(SuspendParam popupBox) {
        PopupBox = popupBox;
    }
}
