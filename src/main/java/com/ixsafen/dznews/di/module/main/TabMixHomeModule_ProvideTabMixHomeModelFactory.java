/*
 * Supplies TabMixHomeContract.Model to the graph: on each get() it takes a TabMixHomeModel from
 * its Provider, passes it through TabMixHomeModule and returns it, throwing a NullPointerException
 * if the module returns null. Static create builds the factory, and the proxy method runs the
 * binding on a model already at hand.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;
import com.ixsafen.dznews.mvp.model.data.main.TabMixHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabMixHomeModule_ProvideTabMixHomeModelFactory implements Factory<TabMixHomeContract.Model> {
  private final TabMixHomeModule module;

  /**
   * Consulted on every get(), so whether the model is shared is decided by this Provider, not by
   * this factory.
   */
  private final Provider<TabMixHomeModel> modelProvider;

  public TabMixHomeModule_ProvideTabMixHomeModelFactory(TabMixHomeModule module,
      Provider<TabMixHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TabMixHomeContract.Model get() {
    return Preconditions.checkNotNull(module.provideTabMixHomeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabMixHomeModule_ProvideTabMixHomeModelFactory create(TabMixHomeModule module,
      Provider<TabMixHomeModel> modelProvider) {
    return new TabMixHomeModule_ProvideTabMixHomeModelFactory(module, modelProvider);
  }

  public static TabMixHomeContract.Model proxyProvideTabMixHomeModel(TabMixHomeModule instance,
      TabMixHomeModel model) {
    return Preconditions.checkNotNull(instance.provideTabMixHomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
