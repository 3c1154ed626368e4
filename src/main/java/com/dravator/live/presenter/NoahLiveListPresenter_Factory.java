/*
 * Builds NoahLiveListPresenter for Dagger by keeping one provider for each of its five constructor
 * arguments. Each get call asks every provider for a value and constructs a fresh presenter from
 * them in constructor order, so whether dependencies are shared depends on the providers passed
 * in. The static create method calls the constructor with the same providers.
 */
package com.dravator.live.presenter;

import android.app.Application;

import com.dravator.live.contract.NoahLiveListContract;
import com.dravator.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoahLiveListPresenter_Factory implements Factory<NoahLiveListPresenter> {
    private final Provider<NoahLiveListContract.Model> modelProvider;
    private final Provider<NoahLiveListContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public NoahLiveListPresenter_Factory(Provider<NoahLiveListContract.Model> modelProvider, Provider<NoahLiveListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * No instance is cached here, so two calls give two presenters unless something around the
     * factory keeps one.
     */
    @Override
    public NoahLiveListPresenter get() {
        return new NoahLiveListPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    public static NoahLiveListPresenter_Factory create(Provider<NoahLiveListContract.Model> modelProvider, Provider<NoahLiveListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new NoahLiveListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
