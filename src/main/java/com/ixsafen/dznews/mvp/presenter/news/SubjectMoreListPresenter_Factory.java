/*
 * Dagger factory that creates a SubjectMoreListPresenter. It stores one provider per constructor
 * argument. get() resolves all five and builds a new presenter each time, and the static create()
 * wraps the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.SubjectMoreListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SubjectMoreListPresenter_Factory implements Factory<SubjectMoreListPresenter> {
  /**
   * Values are only resolved inside get(), so creating the factory triggers no construction of
   * dependencies.
   */
  private final Provider<SubjectMoreListContract.Model> modelProvider;

  private final Provider<SubjectMoreListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SubjectMoreListPresenter_Factory(
      Provider<SubjectMoreListContract.Model> modelProvider,
      Provider<SubjectMoreListContract.View> rootViewProvider,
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
  public SubjectMoreListPresenter get() {
    // The order matches the presenter constructor: model, view, handler, application, app manager.
    // No instance is cached between calls.
    return new SubjectMoreListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static SubjectMoreListPresenter_Factory create(
      Provider<SubjectMoreListContract.Model> modelProvider,
      Provider<SubjectMoreListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SubjectMoreListPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
