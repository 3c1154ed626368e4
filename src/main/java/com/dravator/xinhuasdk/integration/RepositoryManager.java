/*
 * Turns service interfaces into Retrofit implementations and keeps one per interface, so repeated
 * requests reuse the same object.
 */
package com.dravator.xinhuasdk.integration;

import java.util.HashMap;
import java.util.Map;

import dagger.Lazy;
import retrofit2.Retrofit;

/**
 * Creates each Retrofit service once from the shared Retrofit and caches it by interface.
 */
public class RepositoryManager implements IRepositoryManager {
    /**
     * Lazy, so the shared Retrofit is built only when the first service is requested.
     */
    private final Lazy<Retrofit> mRetrofit;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();

    public RepositoryManager(Lazy<Retrofit> retrofit) {
        this.mRetrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        T retrofitService = (T) mRetrofitServiceCache.get(service);
        if (retrofitService == null) {
            retrofitService = mRetrofit.get().create(service);
            mRetrofitServiceCache.put(service, retrofitService);
        }
        return retrofitService;
    }
}
