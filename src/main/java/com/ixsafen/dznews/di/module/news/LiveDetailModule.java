/*
 * Binds the constructor's view and an injected LiveDetailModel as the LiveDetailContract View and
 * Model, both under FragmentScope.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.LiveDetailModel;

import dagger.Provides;

@dagger.Module
public class LiveDetailModule {

    private LiveDetailContract.View view;

    public LiveDetailModule(LiveDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveDetailContract.View provideLiveDetailView() {
        return view;
    }


    @FragmentScope
    @Provides
    LiveDetailContract.Model provideLiveDetailModel(LiveDetailModel model) {
        return model;
    }
}
