/*
 * Supplies NewsDetailPresenter instances through Dagger's Factory interface. It keeps one Provider
 * for each of the presenter's five constructor arguments and resolves them only when get() is
 * called. Each get() builds a new presenter from freshly requested values, and this class holds no
 * presenter itself. The provider fields are final and are set only by the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsDetailPresenter_Factory implements Factory<NewsDetailPresenter> {
    private final Provider<NewsDetailContract.Model> modelProvider;
    private final Provider<NewsDetailContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public NewsDetailPresenter_Factory(Provider<NewsDetailContract.Model> modelProvider, Provider<NewsDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public NewsDetailPresenter get() {
        // Arguments are fetched in the constructor's order: model, view, error handler,
        // Application, AppManager. If one provider throws, construction stops before the presenter
        // exists.
        return new NewsDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static creation method that does the same as the constructor; each call returns a new
     * factory around the given providers.
     */
    public static NewsDetailPresenter_Factory create(Provider<NewsDetailContract.Model> modelProvider, Provider<NewsDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new NewsDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
