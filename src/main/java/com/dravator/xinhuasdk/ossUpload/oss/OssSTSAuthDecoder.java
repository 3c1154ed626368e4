package com.dravator.xinhuasdk.ossUpload.oss;

/**
 * 解析oss sts授权的数据，用于授权
 */
public interface OssSTSAuthDecoder {

    /**
     * decode the oss sts authorization data
     * @param authData oss sts authorization data in String form
     * @return oss sts authorization data in the form of an interface
     */
    OssSTSAuthData decode(String authData);
}
