/*
 * Builds NineGridContract.Model for NineGridModule by taking a NineGridModel from the stored
 * provider, routing it through provideNineGridModel and refusing null. create is the static
 * constructor; the proxy method repeats the call with a model supplied directly.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.NineGridContract;
import com.ixsafen.dznews.mvp.model.data.main.NineGridModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NineGridModule_ProvideNineGridModelFactory
    implements Factory<NineGridContract.Model> {
  private final NineGridModule module;

  private final Provider<NineGridModel> modelProvider;

  public NineGridModule_ProvideNineGridModelFactory(
      NineGridModule module, Provider<NineGridModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NineGridContract.Model get() {
    // modelProvider.get() runs on every call before the module method; since provideNineGridModel
    // returns its argument, a null here can only come from the provider.
    return Preconditions.checkNotNull(
        module.provideNineGridModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NineGridModule_ProvideNineGridModelFactory create(
      NineGridModule module, Provider<NineGridModel> modelProvider) {
    return new NineGridModule_ProvideNineGridModelFactory(module, modelProvider);
  }

  public static NineGridContract.Model proxyProvideNineGridModel(
      NineGridModule instance, NineGridModel model) {
    return Preconditions.checkNotNull(
        instance.provideNineGridModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
