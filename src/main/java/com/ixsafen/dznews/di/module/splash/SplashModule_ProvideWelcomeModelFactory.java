/*
 * Builds the splash Model for injection. get() takes a SplashModel from the provider, passes it to
 * SplashModule.provideWelcomeModel and returns what that method gives back. create() builds the
 * factory from a module and a provider, and proxyProvideWelcomeModel makes the same call on a
 * module and model passed in directly.
 */
package com.ixsafen.dznews.di.module.splash;

import com.ixsafen.dznews.mvp.contract.splash.SplashContract;
import com.ixsafen.dznews.mvp.model.data.splash.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideWelcomeModelFactory implements Factory<SplashContract.Model> {
  private final SplashModule module;

  private final Provider<SplashModel> modelProvider;

  public SplashModule_ProvideWelcomeModelFactory(SplashModule module,
      Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashContract.Model get() {
    // The provider is asked on each call. If provideWelcomeModel returns null, checkNotNull throws
    // a NullPointerException with this message instead of passing null on.
    return Preconditions.checkNotNull(module.provideWelcomeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashModule_ProvideWelcomeModelFactory create(SplashModule module,
      Provider<SplashModel> modelProvider) {
    return new SplashModule_ProvideWelcomeModelFactory(module, modelProvider);
  }

  public static SplashContract.Model proxyProvideWelcomeModel(SplashModule instance,
      SplashModel model) {
    return Preconditions.checkNotNull(instance.provideWelcomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
