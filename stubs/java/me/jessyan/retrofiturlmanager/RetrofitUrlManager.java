package me.jessyan.retrofiturlmanager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for the RetrofitUrlManager library: once a global domain is set, an OkHttp interceptor
 * sends every request to that domain's scheme, host and port (its path, if any, goes in front of
 * the request path unless it is there already). A URL carrying {@link #IGNORE} keeps its own
 * address and loses the marker.
 */
public class RetrofitUrlManager {

    private static final String IGNORE = "#url_ignore";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl mGlobalDomain;

    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = processUrl(request.url());
            return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Installs the rewriting interceptor on the client being built.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public void setGlobalDomain(String globalDomain) {
        mGlobalDomain = HttpUrl.get(globalDomain);
    }

    /**
     * Returns the address the request goes to: the URL without the marker when it carries one,
     * else the URL moved onto the global domain, else the URL itself.
     */
    private HttpUrl processUrl(HttpUrl url) {
        String text = url.toString();
        if (text.contains(IGNORE)) {
            return HttpUrl.get(text.replace(IGNORE, ""));
        }
        HttpUrl domain = mGlobalDomain;
        if (domain == null) {
            return url;
        }
        HttpUrl.Builder builder = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port());
        String basePath = domain.encodedPath();
        if (basePath.length() > 1) {
            if (basePath.endsWith("/")) {
                basePath = basePath.substring(0, basePath.length() - 1);
            }
            if (!url.encodedPath().startsWith(basePath + "/")) {
                builder.encodedPath(basePath + url.encodedPath());
            }
        }
        return builder.build();
    }
}
