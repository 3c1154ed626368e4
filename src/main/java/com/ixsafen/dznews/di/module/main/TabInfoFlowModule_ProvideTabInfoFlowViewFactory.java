/*
 * Exposes the TabInfoFlowContract.View from a TabInfoFlowModule as a Dagger Factory, reachable
 * through get() on an instance or through the static proxy given the module.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabInfoFlowModule_ProvideTabInfoFlowViewFactory implements Factory<TabInfoFlowContract.View> {
  private final TabInfoFlowModule module;

  public TabInfoFlowModule_ProvideTabInfoFlowViewFactory(TabInfoFlowModule module) {
    this.module = module;
  }

  @Override
  public TabInfoFlowContract.View get() {
    // Should the module hold a null view, this throws a NullPointerException instead of injecting
    // null into the presenter.
    return Preconditions.checkNotNull(module.provideTabInfoFlowView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabInfoFlowModule_ProvideTabInfoFlowViewFactory create(TabInfoFlowModule module) {
    return new TabInfoFlowModule_ProvideTabInfoFlowViewFactory(module);
  }

  public static TabInfoFlowContract.View proxyProvideTabInfoFlowView(TabInfoFlowModule instance) {
    return Preconditions.checkNotNull(instance.provideTabInfoFlowView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
