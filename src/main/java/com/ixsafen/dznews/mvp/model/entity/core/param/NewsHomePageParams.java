/*
 * Adds pageNo, modilarId and styleId to the DBaseCommParam base, using getter and setter pairs
 * instead of chained setters.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class NewsHomePageParams extends DBaseCommParam{

    public NewsHomePageParams(Context context) {
        super(context);
    }

    /**
     * All three fields stay 0 until their setters run, so a caller that skips setPageNo leaves the
     * page at 0.
     */
    private int pageNo;
    private long modilarId;
    private long styleId;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public long getModilarId() {
        return modilarId;
    }

    public void setModilarId(long modilarId) {
        this.modilarId = modilarId;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

}
