/*
 * Supplies the search result screen's View and Model for injection: the View given to the
 * constructor is stored in a field and returned as is, and the injected SearchResultModel is
 * handed back as the contract Model.
 */
package com.ixsafen.dznews.di.module.search;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.search.SearchResultContract;
import com.ixsafen.dznews.mvp.model.data.search.SearchResultModel;

import dagger.Provides;

@dagger.Module
public class SearchResultModule {
    private SearchResultContract.View view;

    /**
     * 构建SearchResultModule时,将View的实现类传进来,这样就可以提供View的实现类给 {@link dagger.internal.Factory}的create()函数
     */
    public SearchResultModule(SearchResultContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchResultContract.View provideSearchResultView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SearchResultContract.Model provideSearchResultModel(SearchResultModel model) {
        return model;
    }
}
