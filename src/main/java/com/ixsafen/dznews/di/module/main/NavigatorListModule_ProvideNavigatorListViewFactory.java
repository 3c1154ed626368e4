/*
 * Supplies NavigatorListContract.View by reading the view held in NavigatorListModule; create
 * builds the factory, and the static proxy does the same read without one.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorListModule_ProvideNavigatorListViewFactory
    implements Factory<NavigatorListContract.View> {
  private final NavigatorListModule module;

  public NavigatorListModule_ProvideNavigatorListViewFactory(NavigatorListModule module) {
    this.module = module;
  }

  @Override
  public NavigatorListContract.View get() {
    // The module returns whatever was passed to its constructor, so a null view reaches this point
    // and throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNavigatorListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigatorListModule_ProvideNavigatorListViewFactory create(
      NavigatorListModule module) {
    return new NavigatorListModule_ProvideNavigatorListViewFactory(module);
  }

  public static NavigatorListContract.View proxyProvideNavigatorListView(
      NavigatorListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNavigatorListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
