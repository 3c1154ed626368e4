package com.dravator.xinhuasdk.di.module;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.integration.RepositoryManager;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * Application-wide objects: the Application itself and the repository manager.
 */
@Module
public class AppModule {
    private Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }

    @Singleton
    @Provides
    Application provideApplication() {
        return mApplication;
    }

    /**
     * Retrofit (and with it OkHttp) is built on the first service request, not at start-up.
     */
    @Singleton
    @Provides
    IRepositoryManager provideRepositoryManager(Lazy<Retrofit> retrofit) {
        return new RepositoryManager(retrofit);
    }

    /**
     * Lets the app adjust the GsonBuilder before the Gson is created.
     */
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }
}
