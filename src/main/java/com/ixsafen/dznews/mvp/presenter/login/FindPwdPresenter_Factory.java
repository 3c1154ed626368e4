/*
 * Supplies FindPwdPresenter instances: it keeps one Provider per constructor argument, and each
 * get() asks every provider for a value and passes them in constructor order. It caches nothing,
 * so each get() does fresh provider lookups and returns a new presenter; any reuse must come from
 * whatever holds this factory. create() is a static equivalent of the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.login;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindPwdPresenter_Factory implements Factory<FindPwdPresenter> {
    private final Provider<FindPwdContract.Model> modelProvider;
    private final Provider<FindPwdContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public FindPwdPresenter_Factory(
            Provider<FindPwdContract.Model> modelProvider,
            Provider<FindPwdContract.View> rootViewProvider,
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
    public FindPwdPresenter get() {
        // The order follows the FindPwdPresenter constructor: model, view, error handler,
        // Application, AppManager. A new constructor parameter needs a matching provider field,
        // constructor argument and create() argument here.
        return new FindPwdPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    public static FindPwdPresenter_Factory create(
            Provider<FindPwdContract.Model> modelProvider,
            Provider<FindPwdContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new FindPwdPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
