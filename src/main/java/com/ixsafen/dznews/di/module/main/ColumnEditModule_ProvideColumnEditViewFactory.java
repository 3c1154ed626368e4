/*
 * Hands out the view stored in a ColumnEditModule as the ColumnEditContract.View binding, checking
 * it for null each time get() or the static proxy is called.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColumnEditModule_ProvideColumnEditViewFactory
    implements Factory<ColumnEditContract.View> {
  private final ColumnEditModule module;

  public ColumnEditModule_ProvideColumnEditViewFactory(ColumnEditModule module) {
    this.module = module;
  }

  @Override
  public ColumnEditContract.View get() {
    // If the module was constructed with a null view, this throws NullPointerException with the
    // message below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideColumnEditView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ColumnEditModule_ProvideColumnEditViewFactory create(ColumnEditModule module) {
    return new ColumnEditModule_ProvideColumnEditViewFactory(module);
  }

  public static ColumnEditContract.View proxyProvideColumnEditView(ColumnEditModule instance) {
    return Preconditions.checkNotNull(
        instance.provideColumnEditView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
