/*
 * Builds TabDepContract.Model instances for Dagger: get() fetches a TabDepModel from its Provider,
 * routes it through TabDepModule and returns it under the contract type. The create method and the
 * static proxy let callers make the factory or apply the binding to an existing model.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabDepContract;
import com.ixsafen.dznews.mvp.model.data.main.TabDepModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabDepModule_ProvideTabDepModelFactory implements Factory<TabDepContract.Model> {
  private final TabDepModule module;

  private final Provider<TabDepModel> modelProvider;

  public TabDepModule_ProvideTabDepModelFactory(TabDepModule module,
      Provider<TabDepModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TabDepContract.Model get() {
    // Each call asks the Provider again, and a null from the module ends in a NullPointerException
    // with the message shown.
    return Preconditions.checkNotNull(module.provideTabDepModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabDepModule_ProvideTabDepModelFactory create(TabDepModule module,
      Provider<TabDepModel> modelProvider) {
    return new TabDepModule_ProvideTabDepModelFactory(module, modelProvider);
  }

  public static TabDepContract.Model proxyProvideTabDepModel(TabDepModule instance,
      TabDepModel model) {
    return Preconditions.checkNotNull(instance.provideTabDepModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
