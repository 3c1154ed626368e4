/*
 * Exposes the view handed to the constructor and an injected DetailCommentsModel as
 * DetailCommentsContract's View and Model, both marked FragmentScope.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;
import com.ixsafen.dznews.mvp.model.data.news.DetailCommentsModel;

import dagger.Provides;

@dagger.Module
public class DetailCommentsModule {

    private DetailCommentsContract.View view;

    public DetailCommentsModule(DetailCommentsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    DetailCommentsContract.View provideDetailCommentsView() {
        return view;
    }


    @FragmentScope
    @Provides
    DetailCommentsContract.Model provideDetailCommentsModel(DetailCommentsModel model) {
        return model;
    }
}
