/*
 * DBaseCommParam base plus a fixed areaCode and an areaName that is set by chaining.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class LocationAppItemParam extends DBaseCommParam {
    private String areaCode = "150000";
    private String areaName;

    public LocationAppItemParam(Context context) {
        super(context);
    }


    /**
     * Returns this; areaName stays null unless this method is called.
     */
    public LocationAppItemParam areaName(String areaName) {
        this.areaName = areaName;
        return this;
    }
}
