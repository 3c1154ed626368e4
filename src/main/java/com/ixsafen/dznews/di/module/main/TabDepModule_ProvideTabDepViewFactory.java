/*
 * Lets Dagger obtain the TabDepContract.View held by a TabDepModule, either through a Factory
 * whose get() asks the module each time or through a static proxy that takes the module directly.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabDepContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabDepModule_ProvideTabDepViewFactory implements Factory<TabDepContract.View> {
  private final TabDepModule module;

  public TabDepModule_ProvideTabDepViewFactory(TabDepModule module) {
    this.module = module;
  }

  @Override
  public TabDepContract.View get() {
    return Preconditions.checkNotNull(module.provideTabDepView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabDepModule_ProvideTabDepViewFactory create(TabDepModule module) {
    return new TabDepModule_ProvideTabDepViewFactory(module);
  }

  public static TabDepContract.View proxyProvideTabDepView(TabDepModule instance) {
    // Applies the same null check as get(), so both routes fail alike when the module holds no
    // view.
    return Preconditions.checkNotNull(instance.provideTabDepView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
