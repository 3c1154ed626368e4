package com.dravator.xinhuasdk.di.module;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.integration.RepositoryManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide objects: the Application itself, Gson and the repository manager.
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
     * The one Gson of the app; the same instance serves the Retrofit converter.
     */
    @Singleton
    @Provides
    Gson provideGson(Application application, GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        configuration.configGson(application, builder);
        return builder.create();
    }

    @Singleton
    @Provides
    IRepositoryManager provideRepositoryManager(RepositoryManager repositoryManager) {
        return repositoryManager;
    }

    /**
     * Lets the app adjust the GsonBuilder before the Gson is created.
     */
    public interface GsonConfiguration {
        GsonConfiguration EMPTY = new GsonConfiguration() {
            @Override
            public void configGson(Context context, GsonBuilder builder) {
            }
        };

        void configGson(Context context, GsonBuilder builder);
    }
}
