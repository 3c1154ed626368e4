package com.dravator.xinhuasdk.di.module;

import android.app.Application;

import com.dravator.xinhuasdk.utils.Preconditions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP stack from the app's settings (see
 * {@link com.dravator.xinhuasdk.integration.ConfigModule}): Gson, Retrofit with Gson and RxJava 2
 * on one OkHttp client, and the RxErrorHandler the presenters subscribe with.
 */
@Module
public class GlobalConfigModule {
    private static final int TIME_OUT = 10;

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

    /**
     * The one Gson of the app; the same instance serves the Retrofit converter.
     */
    @Singleton
    @Provides
    Gson provideGson(Application application) {
        GsonBuilder builder = new GsonBuilder();
        if (mGsonConfiguration != null) {
            mGsonConfiguration.configGson(application, builder);
        }
        return builder.create();
    }

    /**
     * The app's interceptors run first, in the order they were added; RetrofitUrlManager then
     * points each request at the global domain once one is set.
     */
    @Singleton
    @Provides
    Retrofit provideRetrofit(Gson gson) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS);
        for (Interceptor interceptor : mInterceptors) {
            client.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(mApiUrl)
                .client(RetrofitUrlManager.getInstance().with(client).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Singleton
    @Provides
    RxErrorHandler provideRxErrorHandler(Application application) {
        return RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(mErrorListener)
                .build();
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
