/*
 * Adds a rangeId string to the DBaseCommParam base.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class SubscritionsRightListParam extends DBaseCommParam {

    private String rangeId;

    public SubscritionsRightListParam(Context context) {
        super(context);
    }
    /**
     * Chainable setter; rangeId is held as a String and stays null until set.
     */
    public SubscritionsRightListParam rangeId(String rangeId){
        this.rangeId = rangeId;
        return this;
    }

}
