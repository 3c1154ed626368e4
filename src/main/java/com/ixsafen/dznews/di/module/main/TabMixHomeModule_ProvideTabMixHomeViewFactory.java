/*
 * Wraps the TabMixHomeContract.View held by a TabMixHomeModule in a Dagger Factory, giving get()
 * for lookups through the graph and a static proxy for code that holds the module.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabMixHomeModule_ProvideTabMixHomeViewFactory implements Factory<TabMixHomeContract.View> {
  private final TabMixHomeModule module;

  public TabMixHomeModule_ProvideTabMixHomeViewFactory(TabMixHomeModule module) {
    this.module = module;
  }

  @Override
  public TabMixHomeContract.View get() {
    return Preconditions.checkNotNull(module.provideTabMixHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabMixHomeModule_ProvideTabMixHomeViewFactory create(TabMixHomeModule module) {
    return new TabMixHomeModule_ProvideTabMixHomeViewFactory(module);
  }

  public static TabMixHomeContract.View proxyProvideTabMixHomeView(TabMixHomeModule instance) {
    // Uses the same null check as get(), so a module made with a null view fails on either route.
    return Preconditions.checkNotNull(instance.provideTabMixHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
