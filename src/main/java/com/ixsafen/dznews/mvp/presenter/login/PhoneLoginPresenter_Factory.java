/*
 * Supplies PhoneLoginPresenter instances: it holds one Provider per constructor argument, and each
 * get() pulls a value from every provider and builds a new presenter. Because nothing is cached,
 * repeated get() calls yield separate presenters with fresh provider lookups; any sharing must be
 * arranged by whatever holds this factory. create() is a static equivalent of the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.login;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneLoginPresenter_Factory implements Factory<PhoneLoginPresenter> {
    private final Provider<PhoneLoginContract.Model> modelProvider;
    private final Provider<PhoneLoginContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public PhoneLoginPresenter_Factory(
            Provider<PhoneLoginContract.Model> modelProvider,
            Provider<PhoneLoginContract.View> rootViewProvider,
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
    public PhoneLoginPresenter get() {
        // The arguments follow the PhoneLoginPresenter constructor order: model, view, error
        // handler, Application, AppManager. A new constructor parameter needs a matching provider
        // field, constructor argument and create() argument here.
        return new PhoneLoginPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    public static PhoneLoginPresenter_Factory create(
            Provider<PhoneLoginContract.Model> modelProvider,
            Provider<PhoneLoginContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new PhoneLoginPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
