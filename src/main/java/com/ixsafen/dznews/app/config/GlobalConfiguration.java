package com.ixsafen.dznews.app.config;

import android.content.Context;

import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.integration.ConfigModule;
import com.google.gson.GsonBuilder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.mvp.tools.encryption.SecretUtils;

import java.io.IOException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * The app's settings for the framework: the API base URL (string resource api_base_url), the
 * encryption interceptor, Gson and the error listener that toasts unhandled request errors.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(context.getString(R.string.api_base_url))
                .addInterceptor(new SecretFilterInterceptor())
                .gsonConfiguration(new AppModule.GsonConfiguration() {
                    @Override
                    public void configGson(Context context, GsonBuilder builder) {
                        // Bodies carry URLs and HTML, which are sent as they are.
                        builder.disableHtmlEscaping();
                    }
                })
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        Timber.w(t, "request failed");
                        DZToastUtil.showShort(t instanceof IOException || t instanceof HttpException
                                ? R.string.net_error : R.string.network_not_geili);
                    }
                });
    }

    /**
     * Applies the 3DES of {@link SecretUtils} to the calls marked by a header, and removes the
     * marker before the request is sent.
     * <ul>
     * <li>{@code InterceptorSingleFilter}: the request goes out unchanged; the reply is
     * decoded.</li>
     * <li>{@code InterceptorDoubleFilter}: a request with a body (the JSON of the @Body param, UTF-8)
     * is sent with the whole body replaced by {@code SecretUtils.encrypt3DES(json)}, i.e. the
     * Base64 text of the 3DES cipher, as Content-Type {@code text/plain; charset=utf-8}; the query
     * of a GET stays plain. The reply is decoded.</li>
     * </ul>
     * Decoding a successful (2xx) reply: the reply must be the envelope
     * {@code {"Status":1,"Message":"..","Data":"<Base64 of the 3DES cipher of the Data JSON>"}};
     * {@link SecretUtils#decode(String)} turns it into
     * {@code {"Status":1,"Message":"..","Data":<the plain Data JSON>}} for the converter. Status is
     * written back unquoted, so it must be numeric (1 or "1"); Message is escaped; Data must be the
     * cipher string, or null or empty (it then stays null); a decrypted (or undecryptable) Data
     * that is not an object or array is quoted and escaped as a string. Unsuccessful (non-2xx)
     * replies pass through as they came.
     */
    static final class SecretFilterInterceptor implements Interceptor {
        static final String HEADER_DOUBLE = "InterceptorDoubleFilter";
        static final String HEADER_SINGLE = "InterceptorSingleFilter";
        private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");
        private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            boolean encryptRequest = request.header(HEADER_DOUBLE) != null;
            if (!encryptRequest && request.header(HEADER_SINGLE) == null) {
                return chain.proceed(request);
            }
            Request.Builder builder = request.newBuilder().removeHeader(HEADER_DOUBLE).removeHeader(HEADER_SINGLE);
            if (encryptRequest && request.body() != null) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                String cipher;
                try {
                    cipher = SecretUtils.encrypt3DES(buffer.readUtf8());
                } catch (Exception e) {
                    throw new IOException("request encryption failed", e);
                }
                builder.method(request.method(), RequestBody.create(TEXT, cipher));
            }
            Response response = chain.proceed(builder.build());
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return response;
            }
            String decoded = SecretUtils.decode(body.string());
            return response.newBuilder().body(ResponseBody.create(JSON, decoded)).build();
        }
    }
}
