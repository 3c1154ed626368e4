/*
 * Provides TabInfoFlowContract.Model for Dagger: get() obtains a TabInfoFlowModel from the held
 * Provider, runs it through TabInfoFlowModule and returns the result under its contract type. The
 * create method and the static proxy let callers build this factory or apply the binding directly.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;
import com.ixsafen.dznews.mvp.model.data.main.TabInfoFlowModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabInfoFlowModule_ProvideTabInfoFlowModelFactory implements Factory<TabInfoFlowContract.Model> {
  private final TabInfoFlowModule module;

  private final Provider<TabInfoFlowModel> modelProvider;

  public TabInfoFlowModule_ProvideTabInfoFlowModelFactory(TabInfoFlowModule module,
      Provider<TabInfoFlowModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TabInfoFlowContract.Model get() {
    // No result is stored, so the Provider is consulted on each call, and a null from the module
    // raises a NullPointerException.
    return Preconditions.checkNotNull(module.provideTabInfoFlowModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabInfoFlowModule_ProvideTabInfoFlowModelFactory create(TabInfoFlowModule module,
      Provider<TabInfoFlowModel> modelProvider) {
    return new TabInfoFlowModule_ProvideTabInfoFlowModelFactory(module, modelProvider);
  }

  public static TabInfoFlowContract.Model proxyProvideTabInfoFlowModel(TabInfoFlowModule instance,
      TabInfoFlowModel model) {
    return Preconditions.checkNotNull(instance.provideTabInfoFlowModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
