/*
 * Builds DepQuizPresenter instances for Dagger. It keeps one Provider per constructor argument,
 * and each get call pulls a value from every provider in constructor order, then constructs a new
 * presenter. The factory caches nothing, so whether one presenter is reused depends on how the
 * component wraps this factory. The static create method does the same as the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DepQuizPresenter_Factory implements Factory<DepQuizPresenter> {
    /**
     * Each provider's type matches one constructor parameter, and all five types differ, so a
     * wrong order fails to compile.
     */
    private final Provider<DepQuizContract.Model> modelProvider;
    private final Provider<DepQuizContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public DepQuizPresenter_Factory(Provider<DepQuizContract.Model> modelProvider, Provider<DepQuizContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public DepQuizPresenter get() {
        // Every provider is queried again on each call, so whether the model, view or handler is
        // shared between presenters depends on how those bindings are provided.
        return new DepQuizPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    public static DepQuizPresenter_Factory create(Provider<DepQuizContract.Model> modelProvider, Provider<DepQuizContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new DepQuizPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
