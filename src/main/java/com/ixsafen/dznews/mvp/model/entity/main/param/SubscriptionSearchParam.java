/*
 * Search request for subscription accounts: the common app fields from DBaseCommParam plus the
 * keyword given to the constructor.
 */
package com.ixsafen.dznews.mvp.model.entity.main.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * 订阅号搜索参数
 */
public class SubscriptionSearchParam extends DBaseCommParam {

    private String key;

    public SubscriptionSearchParam(Context context, String key) {
        super(context);
        this.key = key;
    }
}
