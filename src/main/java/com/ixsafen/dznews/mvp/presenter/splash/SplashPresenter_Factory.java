/*
 * A Dagger Factory that builds a SplashPresenter through its injection constructor. It keeps one
 * Provider for each constructor argument, and each get() call asks every provider again and
 * returns a new presenter. Scoping to the activity is handled by whatever component wraps this
 * factory, not here.
 */
package com.ixsafen.dznews.mvp.presenter.splash;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.splash.SplashContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The five provider fields match the presenter constructor's parameters one to one: model, view,
 * error handler, application and app manager.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final Provider<SplashContract.Model> modelProvider;
    private final Provider<SplashContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public SplashPresenter_Factory(Provider<SplashContract.Model> modelProvider,
                                          Provider<SplashContract.View> rootViewProvider,
                                          Provider<RxErrorHandler> handlerProvider,
                                          Provider<Application> applicationProvider,
                                          Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public SplashPresenter get() {
        // Arguments are passed in constructor order. Swapping two providers of the same type would
        // compile and still inject the wrong values.
        return new SplashPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static entry point equal to the constructor. It only stores the providers and resolves none
     * of them until get() is called.
     */
    public static SplashPresenter_Factory create(Provider<SplashContract.Model> modelProvider,
                                                        Provider<SplashContract.View> rootViewProvider,
                                                        Provider<RxErrorHandler> handlerProvider,
                                                        Provider<Application> applicationProvider,
                                                        Provider<AppManager> appManagerProvider) {
        return new SplashPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
