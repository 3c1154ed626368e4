/*
 * Serves TabHomeScoreContract.Model to the graph: get() takes a TabHomeScoreModel from its
 * Provider, hands it to TabHomeScoreModule's provide method and returns what comes back, rejecting
 * null. Static create pairs a module with a Provider, and the proxy applies the binding to a model
 * the caller supplies.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabHomeScoreContract;
import com.ixsafen.dznews.mvp.model.data.main.TabHomeScoreModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabHomeScoreModule_ProvideTabHomeScoreModelFactory implements Factory<TabHomeScoreContract.Model> {
  private final TabHomeScoreModule module;

  /**
   * Nothing is cached here, so whether repeated get() calls see one model or several depends on
   * this Provider.
   */
  private final Provider<TabHomeScoreModel> modelProvider;

  public TabHomeScoreModule_ProvideTabHomeScoreModelFactory(TabHomeScoreModule module,
      Provider<TabHomeScoreModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TabHomeScoreContract.Model get() {
    return Preconditions.checkNotNull(module.provideTabHomeScoreModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabHomeScoreModule_ProvideTabHomeScoreModelFactory create(TabHomeScoreModule module,
      Provider<TabHomeScoreModel> modelProvider) {
    return new TabHomeScoreModule_ProvideTabHomeScoreModelFactory(module, modelProvider);
  }

  public static TabHomeScoreContract.Model proxyProvideTabHomeScoreModel(TabHomeScoreModule instance,
      TabHomeScoreModel model) {
    return Preconditions.checkNotNull(instance.provideTabHomeScoreModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
