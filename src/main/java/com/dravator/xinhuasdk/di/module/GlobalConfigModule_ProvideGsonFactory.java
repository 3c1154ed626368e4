/*
 * Hands provideGson the Application from its provider, so the app's GsonConfiguration receives
 * that Application as its Context, and rejects a null Gson. create() pairs the module with the
 * provider, and the proxy makes the same call for a given module and Application.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new Gson on every get(); the component's DoubleCheck keeps the first one.
 */
public final class GlobalConfigModule_ProvideGsonFactory implements Factory<Gson> {
  private final GlobalConfigModule module;

  private final Provider<Application> applicationProvider;

  public GlobalConfigModule_ProvideGsonFactory(
      GlobalConfigModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Gson get() {
    // applicationProvider.get() runs before provideGson, so resolving Gson first resolves the
    // Application.
    return Preconditions.checkNotNull(
        module.provideGson(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideGsonFactory create(
      GlobalConfigModule module, Provider<Application> applicationProvider) {
    return new GlobalConfigModule_ProvideGsonFactory(module, applicationProvider);
  }

  /**
   * For a caller that already holds both arguments; it applies the same null check as get().
   */
  public static Gson proxyProvideGson(GlobalConfigModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideGson(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
