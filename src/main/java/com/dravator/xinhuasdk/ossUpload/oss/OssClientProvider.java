/*
 * Builds OSS clients with the Alibaba Cloud SDK and caches one client per endpoint for the whole
 * process. A caller gets a SingletonOssProvider from newOssProvider and sets the endpoint plus
 * either an STS URL or an access id and key through the chained setters. It then calls provide.
 * provide returns the cached client when the endpoint was seen before. Otherwise it picks a
 * credential provider, builds the client with fixed network settings and stores it in the static
 * map.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

import java.util.concurrent.ConcurrentHashMap;

public class OssClientProvider {
    /**
     * Shared by all providers and keyed only by the endpoint string, so the first client made for
     * an endpoint is returned to later callers even if they set different credentials.
     */
    private static ConcurrentHashMap<String,OSSClient> ossClientMap = new ConcurrentHashMap<>();
    public static SingletonOssProvider newOssProvider(Context context){
        return new SingletonOssProvider(context);
    }

    public static class SingletonOssProvider{
        private Context context;
        private String ossEndPoint;
        private String ossAccessId;
        private String ossAccessKey;
        private String ossSTSAccessUrl;
        private OssSTSAuthDecoder ossSTSAuthDecoder;
        private OssSTSAuthRequest ossSTSAuthRequest;

        public SingletonOssProvider(Context context) {
            this.context = context;
        }

        public String getOssEndPoint() {
            return ossEndPoint;
        }

        public SingletonOssProvider ossEndPoint(String ossEndPoint) {
            this.ossEndPoint = ossEndPoint;
            return this;
        }

        public String getOssAccessId() {
            return ossAccessId;
        }

        public SingletonOssProvider ossAccessId(String ossAccessId) {
            this.ossAccessId = ossAccessId;
            return this;
        }

        public String getOssAccessKey() {
            return ossAccessKey;
        }

        public SingletonOssProvider ossAccessKey(String ossAccessKey) {
            this.ossAccessKey = ossAccessKey;
            return this;
        }

        public String getOssSTSAccessUrl() {
            return ossSTSAccessUrl;
        }

        public SingletonOssProvider ossSTSAccessUrl(String ossSTSAccessUrl) {
            this.ossSTSAccessUrl = ossSTSAccessUrl;
            return this;
        }

        public OssSTSAuthDecoder getOssSTSAuthDecoder() {
            return ossSTSAuthDecoder;
        }

        public SingletonOssProvider ossSTSAuthDecoder(OssSTSAuthDecoder ossSTSAuthDecoder) {
            this.ossSTSAuthDecoder = ossSTSAuthDecoder;
            return this;
        }

        public OssSTSAuthRequest getOssSTSAuthRequest() {
            return ossSTSAuthRequest;
        }

        public SingletonOssProvider ossSTSAuthRequest(OssSTSAuthRequest ossSTSAuthRequest) {
            this.ossSTSAuthRequest = ossSTSAuthRequest;
            return this;
        }

        /**
         * Throws IllegalArgumentException when the endpoint is empty, or when no STS URL is set
         * and either the access id or the key is empty.
         */
        public OSS provide(){
            if(ossClientMap == null){
                ossClientMap = new ConcurrentHashMap<>();
            }

            if(TextUtils.isEmpty(getOssEndPoint())){
                throw new IllegalArgumentException("ossEndPoint is null!");
            }

            OSSClient res;
            // A cache hit skips every credential check below, so later calls for a known endpoint
            // only need the endpoint set.
            if(ossClientMap.containsKey(getOssEndPoint())){
                res = ossClientMap.get(getOssEndPoint());
            }else{
                OSSCredentialProvider ossCredentialProvider;
                // A non-empty STS URL takes precedence: the id and key are then ignored, and
                // credentials come from OssSTSAuthCredentialsProvider with the given decoder and
                // request, either of which may still be null here.
                if(TextUtils.isEmpty(getOssSTSAccessUrl())){
                    if(TextUtils.isEmpty(getOssAccessId()) || TextUtils.isEmpty(getOssAccessKey())){
                        throw new IllegalArgumentException("ossAccessId or ossAccessKey is null!");
                    }
                    // Without an STS URL, the id and key are passed directly to the SDK's STS
                    // token credential provider.
                    ossCredentialProvider = new OSSStsTokenCredentialProvider(getOssAccessId()
                            ,getOssAccessKey(),"");
                }else{
                    ossCredentialProvider = new OssSTSAuthCredentialsProvider(getOssSTSAccessUrl()
                            ,getOssSTSAuthDecoder(),getOssSTSAuthRequest());
                }
                OSSClient ossClient = new OSSClient(context
                        ,getOssEndPoint()
                        ,ossCredentialProvider
                        ,getOssClientConfig());
                res = ossClient;
                ossClientMap.put(getOssEndPoint(),res);
            }
            return res;
        }

        /**
         * A new configuration is made for each client; because clients are cached per endpoint,
         * these values apply to every request through that endpoint.
         */
        ClientConfiguration getOssClientConfig(){
            ClientConfiguration ossConf = new ClientConfiguration();
            ossConf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
            ossConf.setSocketTimeout(15 * 1000); // socket超时，15秒
            ossConf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
            ossConf.setMaxErrorRetry(0); // 失败后不重试
            return ossConf;
        }
    }
}
