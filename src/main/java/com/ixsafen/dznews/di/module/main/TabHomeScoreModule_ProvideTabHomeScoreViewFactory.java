/*
 * Makes the TabHomeScoreContract.View from a TabHomeScoreModule available as a Dagger Factory,
 * with get() for graph lookups and a static proxy for callers that hold the module themselves.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabHomeScoreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabHomeScoreModule_ProvideTabHomeScoreViewFactory implements Factory<TabHomeScoreContract.View> {
  private final TabHomeScoreModule module;

  public TabHomeScoreModule_ProvideTabHomeScoreViewFactory(TabHomeScoreModule module) {
    this.module = module;
  }

  @Override
  public TabHomeScoreContract.View get() {
    // The module is asked on every call, and when it was built with a null view this throws a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideTabHomeScoreView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabHomeScoreModule_ProvideTabHomeScoreViewFactory create(TabHomeScoreModule module) {
    return new TabHomeScoreModule_ProvideTabHomeScoreViewFactory(module);
  }

  public static TabHomeScoreContract.View proxyProvideTabHomeScoreView(TabHomeScoreModule instance) {
    return Preconditions.checkNotNull(instance.provideTabHomeScoreView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
