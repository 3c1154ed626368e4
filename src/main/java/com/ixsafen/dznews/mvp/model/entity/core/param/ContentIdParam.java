/*
 * Adds a numeric contentId to the DBaseCommParam base; the one-argument constructor leaves it at
 * 0, and the two-argument constructor sets it.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class ContentIdParam extends DBaseCommParam {

    public ContentIdParam(Context context) {
        super(context);
    }
    private long contentId;

    public ContentIdParam(Context context, long contentId ) {
        super(context);
        this.contentId = contentId;
    }

}
