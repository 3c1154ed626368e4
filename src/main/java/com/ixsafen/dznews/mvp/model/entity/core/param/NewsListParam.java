/*
 * Adds modilarId and pageNo to the DBaseCommParam base.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
  * @describe 云岭资讯列表
  */
  
public class NewsListParam extends DBaseCommParam {


    public NewsListParam(Context context) {
        super(context);
    }

    private long modilarId;
    private int pageNo;

    /**
     * Both setters return this, so a page request can be built in one expression such as
     * modilarId(3).pageNo(1).
     */
    public NewsListParam modilarId(long modilarId){
        this.modilarId = modilarId;
        return this;
    }
    public NewsListParam pageNo(int pageNo){
        this.pageNo= pageNo;
        return this;
    }
}
