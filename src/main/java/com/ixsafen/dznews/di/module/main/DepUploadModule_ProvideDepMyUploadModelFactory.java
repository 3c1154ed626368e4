/*
 * Wraps DepUploadModule.provideDepMyUploadModel as the DepUploadContract.Model binding: each get()
 * takes a DepUploadModel from modelProvider, passes it to the module, which returns it unchanged,
 * and checks the result for null. The static proxy performs the same module call and check on a
 * model the caller already has, without touching any provider.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;
import com.ixsafen.dznews.mvp.model.data.main.DepUploadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepUploadModule_ProvideDepMyUploadModelFactory
    implements Factory<DepUploadContract.Model> {
  private final DepUploadModule module;

  private final Provider<DepUploadModel> modelProvider;

  public DepUploadModule_ProvideDepMyUploadModelFactory(
      DepUploadModule module, Provider<DepUploadModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DepUploadContract.Model get() {
    // Because modelProvider is consulted on each call, whether two calls return the same model
    // depends on that provider's scope.
    return Preconditions.checkNotNull(
        module.provideDepMyUploadModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DepUploadModule_ProvideDepMyUploadModelFactory create(
      DepUploadModule module, Provider<DepUploadModel> modelProvider) {
    return new DepUploadModule_ProvideDepMyUploadModelFactory(module, modelProvider);
  }

  public static DepUploadContract.Model proxyProvideDepMyUploadModel(
      DepUploadModule instance, DepUploadModel model) {
    return Preconditions.checkNotNull(
        instance.provideDepMyUploadModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
