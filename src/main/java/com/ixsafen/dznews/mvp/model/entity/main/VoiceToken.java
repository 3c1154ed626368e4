/*
 * Holds a token record with string Id and UserId, a long ExpireTime and an AppKey string, exposed
 * through plain accessors.
 */
package com.ixsafen.dznews.mvp.model.entity.main;

public class VoiceToken {

    private String Id;
    private String UserId;
    private long ExpireTime;
    private String AppKey;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public long getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(long expireTime) {
        ExpireTime = expireTime;
    }

    /**
     * The accessor pair is spelled getAppkey and setAppkey, while the field is AppKey.
     */
    public String getAppkey() {
        return AppKey;
    }

    public void setAppkey(String appkey) {
        AppKey = appkey;
    }
}
