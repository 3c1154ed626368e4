package com.dravator.xinhuasdk.di.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new Gson on every get(); the component's DoubleCheck keeps the first one.
 */
public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppModule.GsonConfiguration> configurationProvider;

  public AppModule_ProvideGsonFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<AppModule.GsonConfiguration> configurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(applicationProvider.get(), configurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideGsonFactory create(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<AppModule.GsonConfiguration> configurationProvider) {
    return new AppModule_ProvideGsonFactory(module, applicationProvider, configurationProvider);
  }

  public static Gson proxyProvideGson(
      AppModule instance, Application application, AppModule.GsonConfiguration configuration) {
    return Preconditions.checkNotNull(
        instance.provideGson(application, configuration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
