/*
 * A DBaseCommParam that carries a push id as a String. The id is set through the chaining method
 * pushId, which returns this, and is read with getPushId.
 */
package com.ixsafen.dznews.mvp.model.entity.push.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class PushInfoParam extends DBaseCommParam {
    private String pushId;

    public PushInfoParam(Context context) {
        super(context);
    }

    public String getPushId() {
        return pushId;
    }

    public PushInfoParam pushId(String pushId) {
        this.pushId = pushId;
        return this;
    }
}
