/*
 * Extends DBaseCommParam with a modilarId and an int operateType, both plain setter-assigned
 * fields that default to 0.
 */
package com.ixsafen.dznews.mvp.model.entity.main.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class SubscriptionParam extends DBaseCommParam {

    private long modilarId;
    /**
     * No range is checked on operateType; setOperateType stores any int it is given.
     */
    private int operateType;

    public SubscriptionParam(Context context) {
        super(context);
    }

    public long getModilarId() {
        return modilarId;
    }

    public void setModilarId(long modilarId) {
        this.modilarId = modilarId;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }
}
