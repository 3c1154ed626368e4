/*
 * Dagger Factory exposing the WapDetailContract.View held by a WapDetailModule. The instance get()
 * and the static proxy both call provideWapDetailView and throw on null.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WapDetailModule_ProvideWapDetailViewFactory implements Factory<WapDetailContract.View> {
  private final WapDetailModule module;

  public WapDetailModule_ProvideWapDetailViewFactory(WapDetailModule module) {
    this.module = module;
  }

  @Override
  public WapDetailContract.View get() {
    // The result is the activity that was passed when the module was constructed.
    return Preconditions.checkNotNull(module.provideWapDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WapDetailModule_ProvideWapDetailViewFactory create(WapDetailModule module) {
    return new WapDetailModule_ProvideWapDetailViewFactory(module);
  }

  public static WapDetailContract.View proxyProvideWapDetailView(WapDetailModule instance) {
    // Same null check as get(), applied to a module the caller passes in.
    return Preconditions.checkNotNull(instance.provideWapDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
