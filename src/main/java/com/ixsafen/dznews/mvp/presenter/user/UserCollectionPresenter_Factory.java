/*
 * Builds UserCollectionPresenter instances for dependency injection from five providers, one per
 * constructor argument. The constructor or create stores the providers. Each get() call then asks
 * every provider for a value and constructs a new presenter, so whether dependencies are shared
 * depends on the providers passed in.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.user.UserCollectionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserCollectionPresenter_Factory implements Factory<UserCollectionPresenter> {
    /**
     * Providers are kept instead of values, so dependencies are resolved again on each get() call.
     */
    private final Provider<UserCollectionContract.Model> modelProvider;

    private final Provider<UserCollectionContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public UserCollectionPresenter_Factory(
            Provider<UserCollectionContract.Model> modelProvider,
            Provider<UserCollectionContract.View> rootViewProvider,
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
     * Values are read in the presenter constructor's parameter order: model, view, error handler,
     * Application, AppManager.
     */
    @Override
    public UserCollectionPresenter get() {
        return new UserCollectionPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static shorthand for the constructor that does no checks, so a null provider fails only when
     * get() calls it.
     */
    public static UserCollectionPresenter_Factory create(
            Provider<UserCollectionContract.Model> modelProvider,
            Provider<UserCollectionContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new UserCollectionPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
