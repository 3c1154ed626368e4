/*
 * Holds one set of temporary STS credentials, the key id, secret, security token and expiration,
 * as plain strings behind the OssSTSAuthData getters. The setters let each value be replaced after
 * construction.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

public class PolicyOssSTSAuthData implements OssSTSAuthData {

    /**
     * Argument order is id, secret, token, expiration. All four are strings, so swapping the last
     * two compiles without error.
     */
    public PolicyOssSTSAuthData(String accessKeyId, String accessKeySecret, String securityToken, String expiration){
        AccessKeyId = accessKeyId;
        AccessKeySecret = accessKeySecret;
        SecurityToken = securityToken;
        Expiration = expiration;
    }

    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String SecurityToken;


    @Override
    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    @Override
    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    @Override
    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    @Override
    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }
}
