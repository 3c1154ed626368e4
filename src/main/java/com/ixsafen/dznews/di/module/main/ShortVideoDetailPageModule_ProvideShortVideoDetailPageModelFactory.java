/*
 * Produces ShortVideoDetailPageContract.Model for ShortVideoDetailPageModule: get obtains a
 * ShortVideoDetailPageModel from the provider, passes it through provideShortVideoDetailPageModel
 * and rejects null with NullPointerException. The static create assembles the factory from a
 * module and a provider, and the static proxy makes the same checked call for a model already in
 * hand.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.ShortVideoDetailPageContract;
import com.ixsafen.dznews.mvp.model.data.main.ShortVideoDetailPageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortVideoDetailPageModule_ProvideShortVideoDetailPageModelFactory
    implements Factory<ShortVideoDetailPageContract.Model> {
  private final ShortVideoDetailPageModule module;

  private final Provider<ShortVideoDetailPageModel> modelProvider;

  public ShortVideoDetailPageModule_ProvideShortVideoDetailPageModelFactory(
      ShortVideoDetailPageModule module, Provider<ShortVideoDetailPageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShortVideoDetailPageContract.Model get() {
    // Provider first, module second: the provider builds the concrete model and the module only
    // retypes it, so the null check in effect tests the provider's output.
    return Preconditions.checkNotNull(
        module.provideShortVideoDetailPageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoDetailPageModule_ProvideShortVideoDetailPageModelFactory create(
      ShortVideoDetailPageModule module, Provider<ShortVideoDetailPageModel> modelProvider) {
    return new ShortVideoDetailPageModule_ProvideShortVideoDetailPageModelFactory(
        module, modelProvider);
  }

  public static ShortVideoDetailPageContract.Model proxyProvideShortVideoDetailPageModel(
      ShortVideoDetailPageModule instance, ShortVideoDetailPageModel model) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoDetailPageModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
