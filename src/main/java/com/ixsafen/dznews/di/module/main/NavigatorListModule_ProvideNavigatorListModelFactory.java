/*
 * Supplies NavigatorListContract.Model for NavigatorListModule: get pulls a NavigatorListModel
 * from the stored provider, hands it to provideNavigatorListModel and checks that the result is
 * not null.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorListModule_ProvideNavigatorListModelFactory
    implements Factory<NavigatorListContract.Model> {
  private final NavigatorListModule module;

  /**
   * Consulted on every get call; this factory keeps no instance itself, so any reuse under
   * FragmentScope depends on what the provider returns.
   */
  private final Provider<NavigatorListModel> modelProvider;

  public NavigatorListModule_ProvideNavigatorListModelFactory(
      NavigatorListModule module, Provider<NavigatorListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NavigatorListContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideNavigatorListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigatorListModule_ProvideNavigatorListModelFactory create(
      NavigatorListModule module, Provider<NavigatorListModel> modelProvider) {
    return new NavigatorListModule_ProvideNavigatorListModelFactory(module, modelProvider);
  }

  /**
   * Static path for callers that already hold the module and the model: it skips the provider but
   * keeps the same null check.
   */
  public static NavigatorListContract.Model proxyProvideNavigatorListModel(
      NavigatorListModule instance, NavigatorListModel model) {
    return Preconditions.checkNotNull(
        instance.provideNavigatorListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
