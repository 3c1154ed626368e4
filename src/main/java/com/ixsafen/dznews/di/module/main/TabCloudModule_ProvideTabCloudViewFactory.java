/*
 * Wraps TabCloudModule's view binding in a Dagger Factory so the presenter's TabCloudContract.View
 * can be fetched through get(), or through the static proxy given a module instance.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabCloudModule_ProvideTabCloudViewFactory implements Factory<TabCloudContract.View> {
  private final TabCloudModule module;

  public TabCloudModule_ProvideTabCloudViewFactory(TabCloudModule module) {
    this.module = module;
  }

  @Override
  public TabCloudContract.View get() {
    // A module constructed with a null view fails here with a NullPointerException rather than
    // passing null along.
    return Preconditions.checkNotNull(module.provideTabCloudView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabCloudModule_ProvideTabCloudViewFactory create(TabCloudModule module) {
    return new TabCloudModule_ProvideTabCloudViewFactory(module);
  }

  public static TabCloudContract.View proxyProvideTabCloudView(TabCloudModule instance) {
    return Preconditions.checkNotNull(instance.provideTabCloudView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
