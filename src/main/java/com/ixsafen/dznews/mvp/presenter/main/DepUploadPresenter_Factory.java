/*
 * Builds DepUploadPresenter instances for Dagger from five providers, one per constructor
 * argument. On each get call it reads every provider again and constructs a new presenter, holding
 * no instance itself. The create method is a static shortcut for the constructor, and whether one
 * presenter is shared depends on how the component wraps the factory.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DepUploadPresenter_Factory  implements Factory<DepUploadPresenter>{
    /**
     * The five provider types all differ and match the presenter's constructor parameters one to
     * one.
     */
    private final Provider<DepUploadContract.Model> modelProvider;
    private final Provider<DepUploadContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public DepUploadPresenter_Factory(Provider<DepUploadContract.Model> modelProvider, Provider<DepUploadContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public DepUploadPresenter get() {
        // Arguments are read in constructor order. Each call gives a new presenter, so reuse comes
        // only from scoping applied around this factory.
        return new DepUploadPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    public static DepUploadPresenter_Factory create(Provider<DepUploadContract.Model> modelProvider, Provider<DepUploadContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new DepUploadPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }

}
