/*
 * Carries the paging and filter values of a hot-content request as plain fields. Unlike most of
 * its neighbours, it does not extend DBaseCommParam and reads the app id itself.
 */
package com.ixsafen.dznews.mvp.model.entity.main.param;

import android.content.Context;

import com.ixsafen.dznews.app.DUtils;

public class HotContentParam {
    private int appId;
    private int pageSize;
    private String isHot;
    private int pageNo;
    private String states;

    public HotContentParam(Context context, String isHot, int pageNo) {
        this.isHot = isHot;
        this.pageNo = pageNo;
        // DUtils.getAppId must return a decimal integer string, or Integer.parseInt throws
        // NumberFormatException and the constructor fails.
        this.appId = Integer.parseInt(DUtils.getAppId(context));
        // The page size is fixed at 20 and states at "8"; the constructor takes no arguments for
        // them, so only the setters can change them later.
        this.pageSize = 20;
        this.states = "8";
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
