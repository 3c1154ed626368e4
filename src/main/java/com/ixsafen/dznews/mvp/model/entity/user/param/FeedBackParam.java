/*
 * Carries uploaded text for a request; title starts as an empty string and nothing in the class
 * changes it, so every instance keeps it empty.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class FeedBackParam extends DBaseCommParam {
    private String title = "";
    private String uploadContent;

    public FeedBackParam(Context mApplication, String uploadContent) {
        super(mApplication);
        this.uploadContent = uploadContent;
    }
}
