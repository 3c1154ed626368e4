/*
 * Builds the search Model for injection on request. get() pulls a SearchModel from the provider,
 * passes it through SearchModule.provideSearchModel and returns the result. create() is the static
 * way to build the factory, and proxyProvideSearchModel makes the same call and null check on a
 * module and model given directly, without a provider.
 */
package com.ixsafen.dznews.di.module.search;

import com.ixsafen.dznews.mvp.contract.search.SearchContract;
import com.ixsafen.dznews.mvp.model.data.search.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchModelFactory implements Factory<SearchContract.Model> {
  private final SearchModule module;

  private final Provider<SearchModel> modelProvider;

  public SearchModule_ProvideSearchModelFactory(SearchModule module,
      Provider<SearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchContract.Model get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null. The provider is asked again on every call, so whether the model is reused
    // depends on that provider.
    return Preconditions.checkNotNull(module.provideSearchModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideSearchModelFactory create(SearchModule module,
      Provider<SearchModel> modelProvider) {
    return new SearchModule_ProvideSearchModelFactory(module, modelProvider);
  }

  public static SearchContract.Model proxyProvideSearchModel(SearchModule instance,
      SearchModel model) {
    return Preconditions.checkNotNull(instance.provideSearchModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
