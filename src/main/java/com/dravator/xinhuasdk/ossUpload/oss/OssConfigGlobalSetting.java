/*
 * Keeps one process-wide OssConfig that other code reads through getGlobalOssConfig. newBuilder
 * returns a fresh Builder, and its chained setters collect values. builder() copies those values
 * into a new OssConfig and stores it in the static field, replacing any earlier one. Until
 * builder() runs, the getter returns null.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

public class OssConfigGlobalSetting {
    /**
     * Replaced as a whole on each builder() call, so references that callers already hold keep the
     * old settings.
     */
    private static OssConfig mOssConfigGlobal;
    public static Builder newBuilder(){
        return new Builder();
    }

    public static class Builder{
        private String ossAccessId;
        private String ossAccessKey;
        private String ossEndPoint;
        private String ossSTSAccessUrl;
        private OssSTSAuthDecoder ossSTSAuthDecoder;
        private OssSTSAuthRequest ossSTSAuthRequest;
        private KeyConfigValueCreator ossBucketNameValueCreator;
        private KeyConfigValueCreator ossObjectKeyValueCreator;

        public Builder ossAccessId(String ossAccessId){
            this.ossAccessId = ossAccessId;
            return this;
        }

        public Builder ossAccessKey(String ossAccessKey){
            this.ossAccessKey = ossAccessKey;
            return this;
        }

        public Builder ossEndPoint(String ossEndPoint){
            this.ossEndPoint = ossEndPoint;
            return this;
        }

        public Builder ossBucketNameValueCreator(KeyConfigValueCreator ossBucketNameValueCreator){
            this.ossBucketNameValueCreator = ossBucketNameValueCreator;
            return this;
        }

        public Builder ossObjectKeyValueCreator(KeyConfigValueCreator ossObjectKeyValueCreator){
            this.ossObjectKeyValueCreator = ossObjectKeyValueCreator;
            return this;
        }

        public Builder ossSTSAccessUrl(String ossSTSAccessUrl){
            this.ossSTSAccessUrl = ossSTSAccessUrl;
            return this;
        }

        public Builder ossSTSAuthDecoder(OssSTSAuthDecoder ossSTSAuthDecoder){
            this.ossSTSAuthDecoder = ossSTSAuthDecoder;
            return this;
        }

        public Builder ossSTSAuthRequest(OssSTSAuthRequest ossSTSAuthRequest){
            this.ossSTSAuthRequest = ossSTSAuthRequest;
            return this;
        }

        /**
         * Nothing is validated, and null values are copied as they are; the method returns
         * nothing, so callers read the result back with getGlobalOssConfig.
         */
        public void builder(){
            OssConfig ossConfig = new OssConfig();
            ossConfig.setOssAccessId(ossAccessId);
            ossConfig.setOssAccessKey(ossAccessKey);
            ossConfig.setOssEndEndPoint(ossEndPoint);
            ossConfig.setOssBucketNameValueCreator(ossBucketNameValueCreator);
            ossConfig.setOssObjectKeyValueCreator(ossObjectKeyValueCreator);
            ossConfig.setOssSTSAccessUrl(ossSTSAccessUrl);
            ossConfig.setOssSTSAuthDecoder(ossSTSAuthDecoder);
            ossConfig.setOssSTSAuthRequest(ossSTSAuthRequest);
            mOssConfigGlobal = ossConfig;
        }
    }

    /**
     * Returns the same instance to every caller, so changes made through its setters are seen by
     * all code that reads it.
     */
    public static OssConfig getGlobalOssConfig() {
        return mOssConfigGlobal;
    }
}
