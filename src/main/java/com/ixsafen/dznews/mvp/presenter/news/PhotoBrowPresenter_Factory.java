/*
 * Creates PhotoBrowPresenter instances through Dagger's Factory interface by holding one Provider
 * per constructor argument. Nothing is resolved until get() is called. Each get() then requests
 * all five values and builds a new presenter, and this class keeps no presenter of its own. The
 * provider fields are final and are assigned only in the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoBrowPresenter_Factory implements Factory<PhotoBrowPresenter> {
    private final Provider<PhotoBrowContract.Model> modelProvider;
    private final Provider<PhotoBrowContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public PhotoBrowPresenter_Factory(Provider<PhotoBrowContract.Model> modelProvider, Provider<PhotoBrowContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public PhotoBrowPresenter get() {
        // Values are requested in constructor order: model, view, error handler, Application,
        // AppManager. If one provider throws, no presenter is built.
        return new PhotoBrowPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static counterpart of the constructor that wraps the same five providers in a new factory on
     * each call.
     */
    public static PhotoBrowPresenter_Factory create(Provider<PhotoBrowContract.Model> modelProvider, Provider<PhotoBrowContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new PhotoBrowPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
