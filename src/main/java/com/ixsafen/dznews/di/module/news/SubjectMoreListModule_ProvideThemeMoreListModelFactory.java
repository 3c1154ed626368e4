/*
 * Dagger Factory for SubjectMoreListContract.Model. On each get() it first takes a
 * SubjectMoreListModel from the injected provider, then passes it through the module's
 * provideThemeMoreListModel and rejects a null result. create builds the factory from a module and
 * a provider. The static proxy does the same module call for a caller that already holds a model.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.SubjectMoreListContract;
import com.ixsafen.dznews.mvp.model.data.news.SubjectMoreListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubjectMoreListModule_ProvideThemeMoreListModelFactory implements Factory<SubjectMoreListContract.Model> {
  private final SubjectMoreListModule module;

  /**
   * Asked for a model on every get() call, so whether one instance is shared depends on the
   * provider's own scoping.
   */
  private final Provider<SubjectMoreListModel> modelProvider;

  public SubjectMoreListModule_ProvideThemeMoreListModelFactory(
      SubjectMoreListModule module, Provider<SubjectMoreListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubjectMoreListContract.Model get() {
    // The provider is queried before the module method runs, so a failure while building the model
    // surfaces before the null check.
    return Preconditions.checkNotNull(
        module.provideThemeMoreListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubjectMoreListModule_ProvideThemeMoreListModelFactory create(
      SubjectMoreListModule module, Provider<SubjectMoreListModel> modelProvider) {
    return new SubjectMoreListModule_ProvideThemeMoreListModelFactory(module, modelProvider);
  }

  /**
   * Skips the provider entirely and uses the model supplied by the caller.
   */
  public static SubjectMoreListContract.Model proxyProvideThemeMoreListModel(
      SubjectMoreListModule instance, SubjectMoreListModel model) {
    return Preconditions.checkNotNull(
        instance.provideThemeMoreListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
