/*
 * Hands out the splash View from a SplashModule. Both get() and the static proxyProvideWelcomeView
 * call provideWelcomeView and reject a null result with a NullPointerException.
 */
package com.ixsafen.dznews.di.module.splash;

import com.ixsafen.dznews.mvp.contract.splash.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideWelcomeViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideWelcomeViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    // Nothing is cached here, so the module is asked again on every request.
    return Preconditions.checkNotNull(module.provideWelcomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashModule_ProvideWelcomeViewFactory create(SplashModule module) {
    return new SplashModule_ProvideWelcomeViewFactory(module);
  }

  public static SplashContract.View proxyProvideWelcomeView(SplashModule instance) {
    return Preconditions.checkNotNull(instance.provideWelcomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
