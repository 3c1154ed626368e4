package com.ixsafen.dznews.di.module.splash;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.splash.SplashContract;
import com.ixsafen.dznews.mvp.model.data.splash.SplashModel;

import dagger.Module;
import dagger.Provides;

/**
 * Module of the welcome screen. WelcomeActivity builds its presenter itself, so nothing calls
 * this module today; DaggerSplashComponent only accepts it.
 */
@Module
public class SplashModule {
    private SplashContract.View view;

    /**
     * Takes the View implementation, so that it can be handed to the presenter.
     *
     * @param view
     */
    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SplashContract.View provideWelcomeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SplashContract.Model provideWelcomeModel(SplashModel model) {
        return model;
    }
}
