/*
 * Describes the HTTP call for fetching OSS STS credentials: a GET that carries the app token in a
 * "token" header, with no body and no query parameters.
 */
package com.ixsafen.dznews.app.util;

import android.content.Context;

import com.dravator.xinhuasdk.ossUpload.oss.OssSTSAuthRequest;
import com.ixsafen.dznews.app.DUtils;

import java.util.HashMap;

public class PolicyOssSTSAuthRequest implements OssSTSAuthRequest {

    private Context mContext;

    public PolicyOssSTSAuthRequest(Context context) {
        this.mContext = context;
    }

    @Override
    public HashMap<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        // The token is read again on each call, so the header uses whatever DUtils currently holds
        // for this context.
        String token = DUtils.getAppToken(mContext);
        headers.put("token", token);
        return headers;
    }

    @Override
    public Object body() {
        return null;
    }

    @Override
    public String method() {
        return "GET";
    }

    @Override
    public HashMap<String, String> queryMap() {
        return null;
    }
}
