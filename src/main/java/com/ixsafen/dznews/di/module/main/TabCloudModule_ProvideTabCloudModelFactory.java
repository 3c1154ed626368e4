/*
 * Turns TabCloudModule's model binding into a Dagger Factory: get() takes a TabCloudModel from the
 * stored Provider, passes it through the module and returns it as TabCloudContract.Model. The
 * static create builds the factory, while the proxy method runs the same binding on a model the
 * caller already has.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;
import com.ixsafen.dznews.mvp.model.data.main.TabCloudModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabCloudModule_ProvideTabCloudModelFactory implements Factory<TabCloudContract.Model> {
  private final TabCloudModule module;

  private final Provider<TabCloudModel> modelProvider;

  public TabCloudModule_ProvideTabCloudModelFactory(TabCloudModule module,
      Provider<TabCloudModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TabCloudContract.Model get() {
    // The Provider is asked again on every call, and a null result from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideTabCloudModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabCloudModule_ProvideTabCloudModelFactory create(TabCloudModule module,
      Provider<TabCloudModel> modelProvider) {
    return new TabCloudModule_ProvideTabCloudModelFactory(module, modelProvider);
  }

  public static TabCloudContract.Model proxyProvideTabCloudModel(TabCloudModule instance,
      TabCloudModel model) {
    return Preconditions.checkNotNull(instance.provideTabCloudModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
