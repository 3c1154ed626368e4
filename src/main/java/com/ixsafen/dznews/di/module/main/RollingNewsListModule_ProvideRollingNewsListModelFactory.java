/*
 * Produces RollingNewsListContract.Model for RollingNewsListModule: each get fetches a
 * RollingNewsListModel from the provider, passes it to provideRollingNewsListModel and checks the
 * result with Preconditions.checkNotNull. The static create pairs a module with a provider, and
 * the static proxy makes the same checked call when the model is already built.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;
import com.ixsafen.dznews.mvp.model.data.main.RollingNewsListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RollingNewsListModule_ProvideRollingNewsListModelFactory
    implements Factory<RollingNewsListContract.Model> {
  private final RollingNewsListModule module;

  /**
   * Source of the concrete model; it is queried again on each get, and this class caches nothing
   * between calls.
   */
  private final Provider<RollingNewsListModel> modelProvider;

  public RollingNewsListModule_ProvideRollingNewsListModelFactory(
      RollingNewsListModule module, Provider<RollingNewsListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RollingNewsListContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideRollingNewsListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RollingNewsListModule_ProvideRollingNewsListModelFactory create(
      RollingNewsListModule module, Provider<RollingNewsListModel> modelProvider) {
    return new RollingNewsListModule_ProvideRollingNewsListModelFactory(module, modelProvider);
  }

  public static RollingNewsListContract.Model proxyProvideRollingNewsListModel(
      RollingNewsListModule instance, RollingNewsListModel model) {
    return Preconditions.checkNotNull(
        instance.provideRollingNewsListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
