package com.dravator.xinhuasdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the app's Gson configuration, or one that leaves the builder as it is.
 */
public final class GlobalConfigModule_ProvideGsonConfigurationFactory implements Factory<AppModule.GsonConfiguration> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideGsonConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public AppModule.GsonConfiguration get() {
    return Preconditions.checkNotNull(
        module.provideGsonConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideGsonConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideGsonConfigurationFactory(module);
  }

  public static AppModule.GsonConfiguration proxyProvideGsonConfiguration(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGsonConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
