/*
 * Produces TabNewsContract.Model for Dagger: get() gets a TabNewsModel from its Provider, passes
 * it through TabNewsModule and returns the result as the contract type. The static create
 * constructs the factory, and the proxy applies the same binding to a model supplied by the
 * caller.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;
import com.ixsafen.dznews.mvp.model.data.main.TabNewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabNewsModule_ProvideTabNewsModelFactory implements Factory<TabNewsContract.Model> {
  private final TabNewsModule module;

  private final Provider<TabNewsModel> modelProvider;

  public TabNewsModule_ProvideTabNewsModelFactory(TabNewsModule module,
      Provider<TabNewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TabNewsContract.Model get() {
    // The Provider is asked on every call, and a null from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideTabNewsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabNewsModule_ProvideTabNewsModelFactory create(TabNewsModule module,
      Provider<TabNewsModel> modelProvider) {
    return new TabNewsModule_ProvideTabNewsModelFactory(module, modelProvider);
  }

  public static TabNewsContract.Model proxyProvideTabNewsModel(TabNewsModule instance,
      TabNewsModel model) {
    return Preconditions.checkNotNull(instance.provideTabNewsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
