/*
 * Builds UserInfoPresenter instances for dependency injection. The constructor or the static
 * create stores one provider per presenter constructor argument. Each get() pulls a fresh value
 * from all five providers and returns a new presenter, with no caching here.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
    /**
     * Like the other four providers, this is read only inside get(), so a provider that returns a
     * new model each time gives each presenter its own model.
     */
    private final Provider<UserInfoContract.Model> modelProvider;

    private final Provider<UserInfoContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public UserInfoPresenter_Factory(
            Provider<UserInfoContract.Model> modelProvider,
            Provider<UserInfoContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Provider values are passed in the order UserInfoPresenter's constructor declares them:
     * model, view, error handler, Application, AppManager.
     */
    @Override
    public UserInfoPresenter get() {
        return new UserInfoPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static form of the constructor. Providers are not checked here, so a null provider shows up
     * only when get() is called.
     */
    public static UserInfoPresenter_Factory create(
            Provider<UserInfoContract.Model> modelProvider,
            Provider<UserInfoContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new UserInfoPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
