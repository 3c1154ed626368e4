package com.dravator.xinhuasdk.integration;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for RepositoryManager. Retrofit is handed over as a Lazy, so it is not built
 * until the first service is requested.
 */
public final class RepositoryManager_Factory implements Factory<RepositoryManager> {
  private final Provider<Retrofit> retrofitProvider;

  public RepositoryManager_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RepositoryManager get() {
    return new RepositoryManager(DoubleCheck.lazy(retrofitProvider));
  }

  public static RepositoryManager_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RepositoryManager_Factory(retrofitProvider);
  }
}
