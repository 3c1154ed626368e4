/*
 * Adds a numeric contentId and a date string to the DBaseCommParam base through two chainable
 * setters.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class LiveDetailParam extends DBaseCommParam {
    public LiveDetailParam(Context context) {
        super(context);
    }
    private long contentId;
    private String date;



    public LiveDetailParam contentId(long contentId){
        this.contentId = contentId;
        return this;
    }
    /**
     * Stores the date string as given, with no parsing or format check.
     */
    public LiveDetailParam date(String date){
        this.date = date;
        return this;
    }
}
