/*
 * Produces DetailCommentsPresenter instances from five providers captured at construction. Calling
 * get resolves the model, view, RxErrorHandler, Application and AppManager providers in that order
 * and passes their values to the presenter constructor, so each call yields a newly built
 * presenter.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DetailCommentsPresenter_Factory implements Factory<DetailCommentsPresenter> {
  private final Provider<DetailCommentsContract.Model> modelProvider;

  private final Provider<DetailCommentsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public DetailCommentsPresenter_Factory(
      Provider<DetailCommentsContract.Model> modelProvider,
      Provider<DetailCommentsContract.View> rootViewProvider,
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
  public DetailCommentsPresenter get() {
    // No caching happens here; every get builds another presenter and draws fresh values, or
    // whatever the providers return, for all five arguments. The order mirrors the
    // DetailCommentsPresenter constructor parameters.
    return new DetailCommentsPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static factory method that simply forwards to the constructor; it adds no validation, so
   * missing providers surface as failures on get.
   */
  public static DetailCommentsPresenter_Factory create(
      Provider<DetailCommentsContract.Model> modelProvider,
      Provider<DetailCommentsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new DetailCommentsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
