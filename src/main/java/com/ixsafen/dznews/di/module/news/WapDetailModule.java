/*
 * Dagger module for the web detail screen. It exposes the WapDetailActivity given to its
 * constructor as the contract View and binds the injected WapDetailModel as the Model, both under
 * FragmentScope.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.WapDetailModel;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class WapDetailModule {
    private WapDetailContract.View view;

    /**
     * Only a WapDetailActivity can build this module. It is stored under the View type, which
     * compiles only because the activity implements that interface.
     */
    public WapDetailModule(WapDetailActivity view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    WapDetailContract.View provideWapDetailView(){return view;}

    /**
     * The concrete WapDetailModel is built by Dagger and returned unchanged as the contract Model.
     */
    @FragmentScope
    @Provides
    WapDetailContract.Model provideWapDetailModel(WapDetailModel model) {
        return model;
    }

}
