/*
 * Returns the NineGridContract.View held by a NineGridModule and throws NullPointerException when
 * the module was built with a null view; create and the static proxy offer the same checked read.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.NineGridContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NineGridModule_ProvideNineGridViewFactory
    implements Factory<NineGridContract.View> {
  private final NineGridModule module;

  public NineGridModule_ProvideNineGridViewFactory(NineGridModule module) {
    this.module = module;
  }

  @Override
  public NineGridContract.View get() {
    return Preconditions.checkNotNull(
        module.provideNineGridView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NineGridModule_ProvideNineGridViewFactory create(NineGridModule module) {
    return new NineGridModule_ProvideNineGridViewFactory(module);
  }

  /**
   * Needs no factory instance: it calls the module directly, so it can run before or without
   * create.
   */
  public static NineGridContract.View proxyProvideNineGridView(NineGridModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNineGridView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
