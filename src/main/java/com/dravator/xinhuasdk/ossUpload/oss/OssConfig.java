/*
 * Holds the settings for OSS uploads: a fixed access id, key and endpoint; three
 * KeyConfigValueCreator hooks for the bucket name, object key and endpoint; and the STS URL with
 * its decoder and request objects. It is a plain mutable holder with getters and setters and no
 * checks. OssConfigGlobalSetting fills one as the global instance, and OssFileUploadTask passes
 * one on to its uploaders.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

public class OssConfig {
    private String ossAccessId;
    private String ossAccessKey;
    /**
     * Accessed through getOssEndEndPoint and setOssEndEndPoint; OssConfigGlobalSetting copies its
     * ossEndPoint builder value into it.
     */
    private String ossEndEndPoint;
    /**
     * Each creator maps a key string to a value through KeyConfigValueCreator.valueCreate, and any
     * of them may be null when it is not configured.
     */
    private KeyConfigValueCreator ossBucketNameValueCreator;
    private KeyConfigValueCreator ossObjectKeyValueCreator;
    private KeyConfigValueCreator ossEndPointValueCreator;
    /**
     * The same trio of STS settings that OssClientProvider.SingletonOssProvider takes; there, a
     * non-empty URL replaces the id and key.
     */
    private String ossSTSAccessUrl;
    private OssSTSAuthDecoder ossSTSAuthDecoder;
    private OssSTSAuthRequest ossSTSAuthRequest;

    public String getOssAccessId() {
        return ossAccessId;
    }

    public void setOssAccessId(String ossAccessId) {
        this.ossAccessId = ossAccessId;
    }

    public String getOssAccessKey() {
        return ossAccessKey;
    }

    public void setOssAccessKey(String ossAccessKey) {
        this.ossAccessKey = ossAccessKey;
    }

    public String getOssEndEndPoint() {
        return ossEndEndPoint;
    }

    public void setOssEndEndPoint(String ossEndEndPoint) {
        this.ossEndEndPoint = ossEndEndPoint;
    }

    public KeyConfigValueCreator getOssBucketNameValueCreator() {
        return ossBucketNameValueCreator;
    }

    public void setOssBucketNameValueCreator(KeyConfigValueCreator ossBucketNameValueCreator) {
        this.ossBucketNameValueCreator = ossBucketNameValueCreator;
    }

    public KeyConfigValueCreator getOssObjectKeyValueCreator() {
        return ossObjectKeyValueCreator;
    }

    public void setOssObjectKeyValueCreator(KeyConfigValueCreator ossObjectKeyValueCreator) {
        this.ossObjectKeyValueCreator = ossObjectKeyValueCreator;
    }

    public KeyConfigValueCreator getOssEndPointValueCreator() {
        return ossEndPointValueCreator;
    }

    public void setOssEndPointValueCreator(KeyConfigValueCreator ossEndPointValueCreator) {
        this.ossEndPointValueCreator = ossEndPointValueCreator;
    }

    public String getOssSTSAccessUrl() {
        return ossSTSAccessUrl;
    }

    public void setOssSTSAccessUrl(String ossSTSAccessUrl) {
        this.ossSTSAccessUrl = ossSTSAccessUrl;
    }

    public OssSTSAuthDecoder getOssSTSAuthDecoder() {
        return ossSTSAuthDecoder;
    }

    public void setOssSTSAuthDecoder(OssSTSAuthDecoder ossSTSAuthDecoder) {
        this.ossSTSAuthDecoder = ossSTSAuthDecoder;
    }

    public OssSTSAuthRequest getOssSTSAuthRequest() {
        return ossSTSAuthRequest;
    }

    public void setOssSTSAuthRequest(OssSTSAuthRequest ossSTSAuthRequest) {
        this.ossSTSAuthRequest = ossSTSAuthRequest;
    }
}
