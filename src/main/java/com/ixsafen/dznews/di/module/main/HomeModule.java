package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.main.HomeContract;
import com.ixsafen.dznews.mvp.model.data.main.HomeModel;

import dagger.Provides;

/**
 * Keeps the home activity's view and binds it, with HomeModel, to the HomeContract types, each
 * scoped to the activity.
 */
@dagger.Module
public class HomeModule {
    private HomeContract.View view;

    /**
     * Takes the View implementation, so that it can be handed to the presenter.
     *
     * @param view
     */
    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeContract.View provideHomeView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }
}
