package com.dravator.xinhuasdk.integration;

/**
 * Hands out the Retrofit services of the data layer.
 */
public interface IRepositoryManager {
    /**
     * Returns the Retrofit service for the given interface, created once and then cached.
     */
    <T> T obtainRetrofitService(Class<T> service);
}
