/*
 * Fetches temporary STS credentials for the OSS SDK from an authorization server over HTTP.
 * getFederationToken builds a request from the server URL and the optional OssSTSAuthRequest
 * (method, query map, headers, JSON body) and runs it synchronously with OkHttp. It turns the
 * response text into OssSTSAuthData through the optional decoder or Gson, and wraps the four
 * values in an OSSFederationToken. Any failure leaves the method as a ClientException.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Set;

import javax.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OssSTSAuthCredentialsProvider extends OSSAuthCredentialsProvider {

    /**
     * Read on each token fetch, so setAuthServerUrl takes effect at the next one.
     */
    private String mAuthServerUrl;
    private OssSTSAuthDecoder mDecoder;
    private OssSTSAuthRequest mRequest;

    public OssSTSAuthCredentialsProvider(String authServerUrl) {
        this(authServerUrl, null);
    }

    public OssSTSAuthCredentialsProvider(String authServerUrl, @Nullable OssSTSAuthDecoder decoder) {
        this(authServerUrl, decoder, null);
    }

    /**
     * Decoder and request may be null; then Gson parses the response and a plain GET with no
     * query, headers or body is sent.
     */
    public OssSTSAuthCredentialsProvider(String authServerUrl, @Nullable OssSTSAuthDecoder decoder, @Nullable OssSTSAuthRequest request) {
        super("");
        this.mAuthServerUrl = authServerUrl;
        this.mDecoder = decoder;
        this.mRequest = request;
    }

    @Override
    public void setAuthServerUrl(String authServerUrl) {
        this.mAuthServerUrl = authServerUrl;
    }

    public void setRequest(OssSTSAuthRequest ossSTSAuthRequest) {
        this.mRequest = ossSTSAuthRequest;
    }

    public void setDecoder(OssSTSAuthDecoder ossSTSAuthDecoder) {
        this.mDecoder = ossSTSAuthDecoder;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            String method = "GET";
            if (this.mRequest != null) {
                method = this.mRequest.method();
            }

            HttpUrl parseUrl = HttpUrl.parse(this.mAuthServerUrl);
            HttpUrl.Builder urlBuilder = parseUrl.newBuilder();

            // Query parameters are added only for GET; for POST the map is ignored even when it is
            // non-null.
            if (this.mRequest != null && TextUtils.equals(method, OssSTSAuthRequest.GET) && this.mRequest.queryMap() != null) {
                HashMap<String, String> queryMap = this.mRequest.queryMap();
                if (!queryMap.isEmpty()) {
                    Set<String> queryMapKeys = queryMap.keySet();
                    for (String key : queryMapKeys) {
                        urlBuilder.addQueryParameter(key, queryMap.get(key));
                    }
                }
            }

            final HttpUrl url = urlBuilder.build();

            Request.Builder requestBuilder = new Request.Builder();
            if (this.mRequest != null && this.mRequest.headers() != null && !this.mRequest.headers().isEmpty()) {
                Headers headers = Headers.of(this.mRequest.headers());
                requestBuilder.headers(headers);
            }

            RequestBody requestBody = null;
            // The body is serialized to JSON with Gson whatever the method; OkHttp rejects a body
            // on GET, so body() has to return null there, as OssSTSAuthRequest asks.
            if (this.mRequest != null && this.mRequest.body() != null) {
                Object body = this.mRequest.body();
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(body));
            }
            requestBuilder.method(method, requestBody);
            requestBuilder.url(url);
            final Request request = requestBuilder.build();

            OkHttpClient client = new OkHttpClient();
            // Synchronous call, so it blocks the calling thread. A non-success HTTP status is
            // reported as an error and its body is not decoded.
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new ClientException("OSS安全令牌请求失败: " + response.code());
            }

            String authData = null;
            if (response.body() != null) {
                authData = response.body().string();
            }

            OssSTSAuthData responseMessage = null;

            if (this.mDecoder == null) {
                responseMessage = new Gson().fromJson(authData, OssSTSAuthData.class);
            } else {
                responseMessage = this.mDecoder.decode(authData);
            }

            // A null result, e.g. from an empty response body parsed by Gson or a decoder
            // returning null, ends in a ClientException.
            if (responseMessage != null) {
                String accessKeyId = responseMessage.getAccessKeyId();
                String accessKeySecret = responseMessage.getAccessKeySecret();
                String token = responseMessage.getSecurityToken();
                String expiration = responseMessage.getExpiration();

                return new OSSFederationToken(accessKeyId, accessKeySecret, token, expiration);
            } else {
                throw new ClientException("OSS安全令牌数据解析错误");
            }
        } catch (Exception exception) {
            // Wraps every exception into one ClientException, including the ClientExceptions
            // thrown above and the NullPointerException raised when HttpUrl.parse rejects a
            // malformed URL.
            throw new ClientException(exception);
        }
    }
}
