/*
 * Supplies the search screen's View and Model for injection: the View given to the constructor is
 * kept and returned unchanged, and the injected SearchModel is handed back as the
 * SearchContract.Model.
 */
package com.ixsafen.dznews.di.module.search;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.search.SearchContract;
import com.ixsafen.dznews.mvp.model.data.search.SearchModel;

import dagger.Provides;

@dagger.Module
public class SearchModule {
    private SearchContract.View view;

    /**
     * 构建SearchModule时,将View的实现类传进来,这样就可以提供View的实现类给 {@link dagger.internal.Factory}的create()函数
     */
    public SearchModule(SearchContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchContract.View provideSearchView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SearchContract.Model provideSearchModel(SearchModel model) {
        return model;
    }
}
