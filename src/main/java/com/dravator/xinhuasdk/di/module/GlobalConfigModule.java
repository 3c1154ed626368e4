package com.dravator.xinhuasdk.di.module;

import android.content.Context;

import com.dravator.xinhuasdk.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * Carries the app's settings (see {@link com.dravator.xinhuasdk.integration.ConfigModule}) into
 * the AppComponent.
 */
@Module
public class GlobalConfigModule {
    private HttpUrl mApiUrl;
    private List<Interceptor> mInterceptors;
    private ResponseErrorListener mErrorListener;
    private AppModule.GsonConfiguration mGsonConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mInterceptors = builder.interceptors;
        this.mErrorListener = builder.responseErrorListener;
        this.mGsonConfiguration = builder.gsonConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        return mApiUrl;
    }

    /**
     * Added to OkHttp in this order, as application interceptors.
     */
    @Singleton
    @Provides
    List<Interceptor> provideInterceptors() {
        return mInterceptors;
    }

    @Singleton
    @Provides
    ResponseErrorListener provideResponseErrorListener() {
        if (mErrorListener == null) {
            return new ResponseErrorListener() {
                @Override
                public void handleResponseError(Context context, Throwable t) {
                }
            };
        }
        return mErrorListener;
    }

    @Singleton
    @Provides
    AppModule.GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration == null ? AppModule.GsonConfiguration.EMPTY : mGsonConfiguration;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private List<Interceptor> interceptors = new ArrayList<>();
        private ResponseErrorListener responseErrorListener;
        private AppModule.GsonConfiguration gsonConfiguration;

        private Builder() {
        }

        /**
         * The first base URL of Retrofit; RetrofitUrlManager may switch the domain later.
         */
        public Builder baseurl(String baseUrl) {
            this.apiUrl = HttpUrl.get(Preconditions.checkNotNull(baseUrl));
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        /**
         * Receives every error that reaches an ErrorHandleSubscriber's default onError.
         */
        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        /**
         * The base URL is required.
         */
        public GlobalConfigModule build() {
            if (apiUrl == null) {
                throw new IllegalStateException("baseurl must be set");
            }
            return new GlobalConfigModule(this);
        }
    }
}
