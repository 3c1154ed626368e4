/*
 * Hands out the View stored in a SearchResultModule. Both get() and the static
 * proxyProvideSearchResultView call provideSearchResultView and check the result, so a module
 * built with a null View fails on the first request.
 */
package com.ixsafen.dznews.di.module.search;

import com.ixsafen.dznews.mvp.contract.search.SearchResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultModule_ProvideSearchResultViewFactory implements Factory<SearchResultContract.View> {
  private final SearchResultModule module;

  public SearchResultModule_ProvideSearchResultViewFactory(SearchResultModule module) {
    this.module = module;
  }

  @Override
  public SearchResultContract.View get() {
    // The module is asked on every call and nothing is cached. A null View raises a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideSearchResultView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchResultModule_ProvideSearchResultViewFactory create(SearchResultModule module) {
    return new SearchResultModule_ProvideSearchResultViewFactory(module);
  }

  public static SearchResultContract.View proxyProvideSearchResultView(SearchResultModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchResultView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
