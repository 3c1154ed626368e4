/*
 * Serializable holder of an app key, a token string and its expiry time in epoch milliseconds.
 * BuiltInTokenLoad caches it and checks it for expiry.
 */
package com.dravator.intelligentspeech.token;

import java.io.Serializable;

public class Token implements Serializable {

    /**
     * Key under which BuiltInTokenLoad stores the token in TokenDataSave.
     */
    public static final String TOKEN_LOCAL_KEY ="TOKEN_LOCAL_KEY";
    //token 到期前半小时就视为过期，需要重新请求
    public static final long FaulToleranceTime=1000*60*30;

    protected String appKey;
    protected String token;
    protected long validityTimeStamp;//token 有效期戳

    public Token(String appKey, String token, long validityTimeStamp) {
        this.appKey = appKey;
        this.token = token;
        this.validityTimeStamp = validityTimeStamp;
    }

    public Token() {
        super();
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getValidityTimeStamp() {
        return validityTimeStamp;
    }

    public void setValidityTimeStamp(long validityTimeStamp) {
        this.validityTimeStamp = validityTimeStamp;
    }

    protected boolean verifyTokenTimeOut() {
        long now = System.currentTimeMillis();
        // FaulToleranceTime is 1000*60*30 = 1,800,000 ms. With expiry 20 minutes ahead, 1,200,000
        // <= 1,800,000 gives true; with 40 minutes ahead the result is false. A token from the
        // no-arg constructor has 0 here, so the difference is negative and it always counts as
        // timed out.
        if ((validityTimeStamp-now) <= FaulToleranceTime) {
            return true;
        }
        return false;
    }


}
