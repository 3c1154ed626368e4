/*
 * Builds LiveDetailPresenter instances for Dagger's Factory contract by holding one Provider per
 * constructor argument and resolving them only when get() is called. Each get() call asks all five
 * providers for a value and constructs a new presenter, and this class keeps no instance of its
 * own. The providers are stored once at construction and never replaced.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LiveDetailPresenter_Factory implements Factory<LiveDetailPresenter> {
    private final Provider<LiveDetailContract.Model> modelProvider;
    private final Provider<LiveDetailContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public LiveDetailPresenter_Factory(Provider<LiveDetailContract.Model> modelProvider, Provider<LiveDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public LiveDetailPresenter get() {
        // Providers are asked in constructor order: model, view, error handler, Application,
        // AppManager. If one of them throws, no presenter is created.
        return new LiveDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor with the same five providers,
     * returning a new factory on each call.
     */
    public static LiveDetailPresenter_Factory create(Provider<LiveDetailContract.Model> modelProvider, Provider<LiveDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new LiveDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
