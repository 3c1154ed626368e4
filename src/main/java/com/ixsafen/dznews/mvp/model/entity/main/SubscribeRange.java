/*
 * Holds an EnterUrl string and a list of Ranges, and is Serializable so the whole object can
 * travel in a Bundle or Intent.
 */
package com.ixsafen.dznews.mvp.model.entity.main;

import java.io.Serializable;
import java.util.List;

public class SubscribeRange implements Serializable {

    private String EnterUrl;
    private List<Ranges> Ranges;

    public String getEnterUrl() {
        return EnterUrl;
    }

    public void setEnterUrl(String EnterUrl) {
        this.EnterUrl = EnterUrl;
    }

    public List<Ranges> getRanges() {
        return Ranges;
    }

    /**
     * The only setter for the Ranges list.
     */
    public void setModilarSub(List<Ranges> ModilarSub) {
        this.Ranges = ModilarSub;
    }

}
