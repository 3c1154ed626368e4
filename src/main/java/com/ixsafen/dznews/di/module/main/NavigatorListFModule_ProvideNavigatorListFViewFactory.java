/*
 * Factory for the NavigatorListFContract.View binding: get reads back the view stored in
 * NavigatorListFModule and throws NullPointerException if it is null, so a module built with a
 * null view fails here rather than at construction. create wraps a module, and the static proxy
 * performs the same checked read on a given module.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorListFModule_ProvideNavigatorListFViewFactory
    implements Factory<NavigatorListFContract.View> {
  private final NavigatorListFModule module;

  public NavigatorListFModule_ProvideNavigatorListFViewFactory(NavigatorListFModule module) {
    this.module = module;
  }

  @Override
  public NavigatorListFContract.View get() {
    return Preconditions.checkNotNull(
        module.provideNavigatorListFView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigatorListFModule_ProvideNavigatorListFViewFactory create(
      NavigatorListFModule module) {
    return new NavigatorListFModule_ProvideNavigatorListFViewFactory(module);
  }

  public static NavigatorListFContract.View proxyProvideNavigatorListFView(
      NavigatorListFModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNavigatorListFView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
