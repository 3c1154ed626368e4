/*
 * Produces the LearnContract.Model binding: each get() takes a LearnModel from modelProvider, runs
 * it through LearnModule.provideLearnModel, which returns it unchanged, and checks the result for
 * null. The static proxy applies the same module call and check to a LearnModel the caller already
 * holds.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.LearnContract;
import com.ixsafen.dznews.mvp.model.data.main.LearnModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModule_ProvideLearnModelFactory implements Factory<LearnContract.Model> {
  private final LearnModule module;

  private final Provider<LearnModel> modelProvider;

  public LearnModule_ProvideLearnModelFactory(LearnModule module, Provider<LearnModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LearnContract.Model get() {
    // The provider is read on each call, so whether calls share one model depends on how it is
    // scoped.
    return Preconditions.checkNotNull(
        module.provideLearnModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LearnModule_ProvideLearnModelFactory create(
      LearnModule module, Provider<LearnModel> modelProvider) {
    return new LearnModule_ProvideLearnModelFactory(module, modelProvider);
  }

  public static LearnContract.Model proxyProvideLearnModel(LearnModule instance, LearnModel model) {
    return Preconditions.checkNotNull(
        instance.provideLearnModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
