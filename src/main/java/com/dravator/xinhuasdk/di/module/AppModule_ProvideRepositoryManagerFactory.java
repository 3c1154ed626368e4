/*
 * Connects AppModule.provideRepositoryManager to Dagger's Provider. get() wraps the Retrofit
 * provider in a Lazy, passes it to the module and rejects a null result. The static proxy takes a
 * ready Lazy instead, so its caller decides how Retrofit is deferred.
 */
package com.dravator.xinhuasdk.di.module;

import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the IRepositoryManager the models receive. Retrofit is handed over as a Lazy, so it is
 * not built until the first service is requested.
 */
public final class AppModule_ProvideRepositoryManagerFactory
    implements Factory<IRepositoryManager> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideRepositoryManagerFactory(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IRepositoryManager get() {
    // DoubleCheck.lazy remembers its first value, so one manager resolves Retrofit once. The
    // component's Retrofit provider is itself a DoubleCheck, so repeated get() calls still share
    // one Retrofit.
    return Preconditions.checkNotNull(
        module.provideRepositoryManager(DoubleCheck.lazy(retrofitProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRepositoryManagerFactory create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideRepositoryManagerFactory(module, retrofitProvider);
  }

  public static IRepositoryManager proxyProvideRepositoryManager(
      AppModule instance, Lazy<Retrofit> retrofit) {
    // Same null rule as get(), applied to a Lazy that the caller built.
    return Preconditions.checkNotNull(
        instance.provideRepositoryManager(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
