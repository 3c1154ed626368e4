/*
 * Turns a ColumnEditModel from the supplied provider into the ColumnEditContract.Model binding by
 * passing it through ColumnEditModule.provideColumnEditModel, which returns it unchanged. Each
 * get() pulls a value from modelProvider and checks the module's result for null. The static proxy
 * does the same for a model the caller already holds, with no provider involved.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;
import com.ixsafen.dznews.mvp.model.data.main.ColumnEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColumnEditModule_ProvideColumnEditModelFactory implements Factory<ColumnEditContract.Model> {
  private final ColumnEditModule module;

  private final Provider<ColumnEditModel> modelProvider;

  public ColumnEditModule_ProvideColumnEditModelFactory(
      ColumnEditModule module, Provider<ColumnEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ColumnEditContract.Model get() {
    // modelProvider is asked on every call, so whether repeated calls share one model depends on
    // how that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideColumnEditModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ColumnEditModule_ProvideColumnEditModelFactory create(
      ColumnEditModule module, Provider<ColumnEditModel> modelProvider) {
    return new ColumnEditModule_ProvideColumnEditModelFactory(module, modelProvider);
  }

  public static ColumnEditContract.Model proxyProvideColumnEditModel(
      ColumnEditModule instance, ColumnEditModel model) {
    return Preconditions.checkNotNull(
        instance.provideColumnEditModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
