/*
 * Produces the DepQuizContract.Model binding by taking a DepQuizModel from modelProvider and
 * passing it through DepQuizModule.provideDepQuizModel, which hands it straight back. get()
 * repeats both steps on every call and rejects a null result. The static proxy skips the provider
 * and runs the module method on a model the caller supplies.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;
import com.ixsafen.dznews.mvp.model.data.main.DepQuizModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepQuizModule_ProvideDepQuizModelFactory implements Factory<DepQuizContract.Model> {
  private final DepQuizModule module;

  private final Provider<DepQuizModel> modelProvider;

  public DepQuizModule_ProvideDepQuizModelFactory(
      DepQuizModule module, Provider<DepQuizModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DepQuizContract.Model get() {
    // The provider is read before the module call; a null from the module raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDepQuizModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DepQuizModule_ProvideDepQuizModelFactory create(
      DepQuizModule module, Provider<DepQuizModel> modelProvider) {
    return new DepQuizModule_ProvideDepQuizModelFactory(module, modelProvider);
  }

  public static DepQuizContract.Model proxyProvideDepQuizModel(
      DepQuizModule instance, DepQuizModel model) {
    return Preconditions.checkNotNull(
        instance.provideDepQuizModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
