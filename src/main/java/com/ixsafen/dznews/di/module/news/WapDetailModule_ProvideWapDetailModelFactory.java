/*
 * Dagger Factory for WapDetailContract.Model. get() obtains a WapDetailModel from modelProvider,
 * runs it through the module's provideWapDetailModel, and rejects null. create wires a module to a
 * provider. The static proxy performs the same module call on a model the caller already holds.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.WapDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WapDetailModule_ProvideWapDetailModelFactory implements Factory<WapDetailContract.Model> {
  private final WapDetailModule module;

  /**
   * Asked for a model on every get() call; this factory caches nothing.
   */
  private final Provider<WapDetailModel> modelProvider;

  public WapDetailModule_ProvideWapDetailModelFactory(
      WapDetailModule module, Provider<WapDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WapDetailContract.Model get() {
    // The provider runs before the module method, so an error while building the model appears
    // before the null check.
    return Preconditions.checkNotNull(
        module.provideWapDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WapDetailModule_ProvideWapDetailModelFactory create(
      WapDetailModule module, Provider<WapDetailModel> modelProvider) {
    return new WapDetailModule_ProvideWapDetailModelFactory(module, modelProvider);
  }

  /**
   * Takes the model directly, so no provider lookup occurs.
   */
  public static WapDetailContract.Model proxyProvideWapDetailModel(
      WapDetailModule instance, WapDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideWapDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
