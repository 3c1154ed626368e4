/*
 * Takes the Gson instance from its provider and passes it to provideRetrofit, so the converter
 * uses the component's single Gson, and rejects a null Retrofit. create() and the proxy follow the
 * same pattern as the other module factories.
 */
package com.dravator.xinhuasdk.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds Retrofit, with its OkHttp client, around the shared Gson.
 */
public final class GlobalConfigModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final GlobalConfigModule module;

  private final Provider<Gson> gsonProvider;

  public GlobalConfigModule_ProvideRetrofitFactory(
      GlobalConfigModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The first Retrofit request resolves Gson here, and Gson in turn resolves the Application
    // first.
    return Preconditions.checkNotNull(
        module.provideRetrofit(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideRetrofitFactory create(
      GlobalConfigModule module, Provider<Gson> gsonProvider) {
    return new GlobalConfigModule_ProvideRetrofitFactory(module, gsonProvider);
  }

  /**
   * Takes a Gson directly, so the caller chooses which instance the converter uses.
   */
  public static Retrofit proxyProvideRetrofit(GlobalConfigModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
