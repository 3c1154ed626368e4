/*
 * Returns the ShortVideoDetailPageContract.View held by a ShortVideoDetailPageModule and throws
 * NullPointerException if the module was given a null view; create wraps a module, and the static
 * proxy does the read without a factory.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.ShortVideoDetailPageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShortVideoDetailPageModule_ProvideShortVideoDetailPageViewFactory
    implements Factory<ShortVideoDetailPageContract.View> {
  private final ShortVideoDetailPageModule module;

  public ShortVideoDetailPageModule_ProvideShortVideoDetailPageViewFactory(
      ShortVideoDetailPageModule module) {
    this.module = module;
  }

  @Override
  public ShortVideoDetailPageContract.View get() {
    // Reads the module on every call rather than caching, and the module has no setter, so the
    // result matches the view it was constructed with.
    return Preconditions.checkNotNull(
        module.provideShortVideoDetailPageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoDetailPageModule_ProvideShortVideoDetailPageViewFactory create(
      ShortVideoDetailPageModule module) {
    return new ShortVideoDetailPageModule_ProvideShortVideoDetailPageViewFactory(module);
  }

  public static ShortVideoDetailPageContract.View proxyProvideShortVideoDetailPageView(
      ShortVideoDetailPageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoDetailPageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
