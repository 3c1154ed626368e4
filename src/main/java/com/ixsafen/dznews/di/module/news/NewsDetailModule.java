/*
 * Supplies the constructor's view and an injected NewsDetailModel as the NewsDetailContract View
 * and Model, both marked FragmentScope.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.NewsDetailModel;

import dagger.Provides;

@dagger.Module
public class NewsDetailModule {

    private NewsDetailContract.View view;

    public NewsDetailModule(NewsDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NewsDetailContract.View provideNewsDetailView() {
        return view;
    }


    @FragmentScope
    @Provides
    NewsDetailContract.Model provideNewsDetailModel(NewsDetailModel model) {
        return model;
    }
}
