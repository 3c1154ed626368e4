/*
 * Produces the search result Model for injection. get() takes a SearchResultModel from the
 * provider, runs it through SearchResultModule.provideSearchResultModel and returns the result.
 * create() builds the factory from a module and a provider, and proxyProvideSearchResultModel
 * applies the same binding to a module and model the caller already holds.
 */
package com.ixsafen.dznews.di.module.search;

import com.ixsafen.dznews.mvp.contract.search.SearchResultContract;
import com.ixsafen.dznews.mvp.model.data.search.SearchResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultModule_ProvideSearchResultModelFactory implements Factory<SearchResultContract.Model> {
  private final SearchResultModule module;

  private final Provider<SearchResultModel> modelProvider;

  public SearchResultModule_ProvideSearchResultModelFactory(SearchResultModule module,
      Provider<SearchResultModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchResultContract.Model get() {
    // Each get() asks the provider anew, so whether the model is reused depends on how that
    // provider was built. A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSearchResultModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchResultModule_ProvideSearchResultModelFactory create(SearchResultModule module,
      Provider<SearchResultModel> modelProvider) {
    return new SearchResultModule_ProvideSearchResultModelFactory(module, modelProvider);
  }

  public static SearchResultContract.Model proxyProvideSearchResultModel(SearchResultModule instance,
      SearchResultModel model) {
    // Gives the same result and null check as get(), but the model comes straight from the caller
    // rather than from a provider.
    return Preconditions.checkNotNull(instance.provideSearchResultModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
