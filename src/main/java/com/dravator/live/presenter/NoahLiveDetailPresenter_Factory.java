/*
 * Builds NoahLiveDetailPresenter for Dagger. The factory holds one provider per constructor
 * argument, and on each get it pulls a value from every provider and passes them in constructor
 * order. Instances come from the static create method or the constructor; any scoping or caching
 * of the presenter is left to whatever wraps this factory.
 */
package com.dravator.live.presenter;

import android.app.Application;

import com.dravator.live.contract.NoahLiveDetailContract;
import com.dravator.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoahLiveDetailPresenter_Factory implements Factory<NoahLiveDetailPresenter> {
    private final Provider<NoahLiveDetailContract.Model> modelProvider;
    private final Provider<NoahLiveDetailContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public NoahLiveDetailPresenter_Factory(Provider<NoahLiveDetailContract.Model> modelProvider, Provider<NoahLiveDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Returns a new presenter on every call; the factory keeps no instance of its own.
     */
    @Override
    public NoahLiveDetailPresenter get() {
        return new NoahLiveDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static entry equivalent to the constructor, taking the providers in the same order.
     */
    public static NoahLiveDetailPresenter_Factory create(Provider<NoahLiveDetailContract.Model> modelProvider, Provider<NoahLiveDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new NoahLiveDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
