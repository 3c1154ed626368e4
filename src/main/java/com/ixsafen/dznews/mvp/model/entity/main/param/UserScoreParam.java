/*
 * A DBaseCommParam with a userId that can only be written, because no getter is declared.
 */
package com.ixsafen.dznews.mvp.model.entity.main.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class UserScoreParam extends DBaseCommParam {
    private long userId;

    public UserScoreParam(Context context) {
        super(context);
    }

    /**
     * Returns this, so the call can be chained after the constructor, as in new
     * UserScoreParam(ctx).setUserId(5).
     */
    public UserScoreParam setUserId(long userId) {
        this.userId = userId;
        return this;
    }
}
