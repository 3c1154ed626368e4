/*
 * Hands out the RollingNewsListContract.View stored in a RollingNewsListModule and rejects null;
 * create wraps a module, and the static proxy reads a module's view without a factory.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RollingNewsListModule_ProvideRollingNewsListViewFactory
    implements Factory<RollingNewsListContract.View> {
  private final RollingNewsListModule module;

  public RollingNewsListModule_ProvideRollingNewsListViewFactory(RollingNewsListModule module) {
    this.module = module;
  }

  @Override
  public RollingNewsListContract.View get() {
    // A null view passed to the module's constructor is accepted there and only fails here, as a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideRollingNewsListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RollingNewsListModule_ProvideRollingNewsListViewFactory create(
      RollingNewsListModule module) {
    return new RollingNewsListModule_ProvideRollingNewsListViewFactory(module);
  }

  public static RollingNewsListContract.View proxyProvideRollingNewsListView(
      RollingNewsListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRollingNewsListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
