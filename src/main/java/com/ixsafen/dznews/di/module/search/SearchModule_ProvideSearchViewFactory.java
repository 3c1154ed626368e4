/*
 * Hands out the View held by a SearchModule. Both get() and the static proxyProvideSearchView call
 * provideSearchView, so both fail in the same way when the module was built with a null View.
 */
package com.ixsafen.dznews.di.module.search;

import com.ixsafen.dznews.mvp.contract.search.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchViewFactory implements Factory<SearchContract.View> {
  private final SearchModule module;

  public SearchModule_ProvideSearchViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.View get() {
    // Nothing is cached here: each call asks the module again, and a null View ends in a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSearchView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideSearchViewFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchViewFactory(module);
  }

  public static SearchContract.View proxyProvideSearchView(SearchModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
