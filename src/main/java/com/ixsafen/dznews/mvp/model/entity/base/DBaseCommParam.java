package com.ixsafen.dznews.mvp.model.entity.base;

import android.content.Context;

import com.ixsafen.dznews.app.DUtils;

/**
 * Common request parameters of the app's API. Requests are serialised by Gson (as a body, or
 * flattened into a query map by ClassToMap), so the field names are the request keys, and every
 * param class that extends this one carries them too. Values are read once, in the constructor.
 */
public class DBaseCommParam {

    /**
     * 应用ID
     */
    private String appId;
    /**
     * 应用秘钥
     */
    private String appKey;
    /**
     * 项目ID
     */
    private String projectId = "2";
    /**
     * Token from the init handshake; the server keys the logged-in user by it. Null before the
     * first successful init, and then left out of the request.
     */
    private String token;

    public DBaseCommParam(Context context) {
        appId = DUtils.getAppId(context);
        appKey = DUtils.getAppKey(context);
        token = DUtils.getAppToken(context);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getProjectId() {
        return projectId;
    }
}
