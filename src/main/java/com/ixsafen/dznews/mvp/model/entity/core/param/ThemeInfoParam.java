/*
 * Adds a numeric contentId and a page number to the DBaseCommParam base.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * @describe 专题详情参数
 */

public class ThemeInfoParam extends DBaseCommParam {
    private long contentId;
    private int PageNo;
    public ThemeInfoParam(Context context) {
        super(context);
    }
    public ThemeInfoParam contentId(long contentId){
        this.contentId = contentId;
        return this;
    }
    /**
     * The capitalised method name matches the capitalised field PageNo; like contentId, it returns
     * this for chaining, and the page stays 0 if it is never called.
     */
    public ThemeInfoParam PageNo(int pageNo){
        this.PageNo = pageNo;
        return this;
    }
}
