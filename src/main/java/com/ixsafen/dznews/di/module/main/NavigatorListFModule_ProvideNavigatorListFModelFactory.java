/*
 * Factory that yields the NavigatorListFContract.Model binding of NavigatorListFModule: each get
 * asks the stored provider for a NavigatorListFModel, passes it through the module's provide
 * method and rejects a null result. The static create builds a factory, and the static proxy
 * method makes the same call with a model the caller already has.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListFModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorListFModule_ProvideNavigatorListFModelFactory
    implements Factory<NavigatorListFContract.Model> {
  private final NavigatorListFModule module;

  private final Provider<NavigatorListFModel> modelProvider;

  public NavigatorListFModule_ProvideNavigatorListFModelFactory(
      NavigatorListFModule module, Provider<NavigatorListFModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NavigatorListFContract.Model get() {
    // The provider runs first, so its failures surface before the module is called; a null return
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNavigatorListFModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigatorListFModule_ProvideNavigatorListFModelFactory create(
      NavigatorListFModule module, Provider<NavigatorListFModel> modelProvider) {
    return new NavigatorListFModule_ProvideNavigatorListFModelFactory(module, modelProvider);
  }

  public static NavigatorListFContract.Model proxyProvideNavigatorListFModel(
      NavigatorListFModule instance, NavigatorListFModel model) {
    return Preconditions.checkNotNull(
        instance.provideNavigatorListFModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
