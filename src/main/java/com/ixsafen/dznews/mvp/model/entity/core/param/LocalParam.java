/*
 * DBaseCommParam base plus a fixed areaCode that is set when the field is initialised; this class
 * offers no way to change it.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
  * @describe 获取本地频道
  */
  
public class LocalParam  extends DBaseCommParam {
    private String areaCode = "150000";
    public LocalParam(Context context) {
        super(context);
    }
}
