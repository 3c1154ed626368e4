/*
 * Extends DBaseCommParam with one long modilarId, assigned after construction through
 * setModilarId; until then it keeps the Java default of 0.
 */
package com.ixsafen.dznews.mvp.model.entity.main.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class ModilarNavigatorParams extends DBaseCommParam {
    private long modilarId;

    public ModilarNavigatorParams(Context context) {
        super(context);
    }

    public long getModilarId() {
        return modilarId;
    }

    public void setModilarId(long modilarId) {
        this.modilarId = modilarId;
    }
}
