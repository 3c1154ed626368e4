/*
 * Turns the token service's reply into OSS STS credentials. The reply is JSON whose data field
 * holds a string. That string is decrypted with SecretUtils.decrypt3DES and the resulting JSON is
 * read as PolicyOssSTSAuthData.
 */
package com.ixsafen.dznews.app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.ossUpload.oss.OssSTSAuthData;
import com.dravator.xinhuasdk.ossUpload.oss.OssSTSAuthDecoder;
import com.dravator.xinhuasdk.ossUpload.oss.PolicyOssSTSAuthData;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.tools.encryption.GsonTools;
import com.ixsafen.dznews.mvp.tools.encryption.SecretUtils;

public class PolicyOssSTSAuthDecoder implements OssSTSAuthDecoder {

    @Override
    public OssSTSAuthData decode(String responseData) {
        Gson gson = new Gson();
        // This outer parse is outside the try, so a Gson error here reaches the caller instead of
        // producing null.
        DBaseResult<String> dBaseResult = gson.fromJson(responseData, GsonTools.type(DBaseResult.class, String.class));
        if (dBaseResult != null) {
            String data = dBaseResult.getData();
            if (!TextUtils.isEmpty(data)) {
                // An empty data field returns null, as does any exception during decryption or the
                // inner parse.
                try {
                    String decrypt = SecretUtils.decrypt3DES(data);
                    OssSTSAuthData ossSTSAuthData = gson.fromJson(decrypt, PolicyOssSTSAuthData.class);
                    return ossSTSAuthData;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
