/*
 * Credential values the token provider reads from a decoded STS response.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

public interface OssSTSAuthData {
    String getAccessKeyId();
    String getAccessKeySecret();
    String getSecurityToken();
    String getExpiration();
}
