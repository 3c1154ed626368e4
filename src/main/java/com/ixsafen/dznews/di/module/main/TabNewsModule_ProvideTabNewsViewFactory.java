/*
 * Turns TabNewsModule's view binding into a Dagger Factory, so the TabNewsContract.View can be
 * requested through get() or through the static proxy with the module passed in.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabNewsModule_ProvideTabNewsViewFactory implements Factory<TabNewsContract.View> {
  private final TabNewsModule module;

  public TabNewsModule_ProvideTabNewsViewFactory(TabNewsModule module) {
    this.module = module;
  }

  @Override
  public TabNewsContract.View get() {
    // A null view stored in the module makes this throw a NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNull(module.provideTabNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabNewsModule_ProvideTabNewsViewFactory create(TabNewsModule module) {
    return new TabNewsModule_ProvideTabNewsViewFactory(module);
  }

  public static TabNewsContract.View proxyProvideTabNewsView(TabNewsModule instance) {
    return Preconditions.checkNotNull(instance.provideTabNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
