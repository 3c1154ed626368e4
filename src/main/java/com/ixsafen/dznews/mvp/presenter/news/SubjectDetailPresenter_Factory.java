/*
 * Dagger factory that builds a SubjectDetailPresenter from five providers, one for each
 * constructor argument. The providers are stored when the factory is constructed. get() pulls one
 * value from each provider and builds a new presenter on every call, and create() is a static
 * shorthand for the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.SubjectDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * {@link Factory} 类由 Dagger 使用来创建对象
 */
public final class SubjectDetailPresenter_Factory implements Factory<SubjectDetailPresenter> {
  /**
   * Providers are held rather than their values, so no dependency is resolved until get() runs.
   */
  private final Provider<SubjectDetailContract.Model> modelProvider;

  private final Provider<SubjectDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SubjectDetailPresenter_Factory(
      Provider<SubjectDetailContract.Model> modelProvider,
      Provider<SubjectDetailContract.View> rootViewProvider,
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
  public SubjectDetailPresenter get() {
    // Arguments are pulled in the constructor's order: model, view, error handler, application,
    // app manager. Each call yields a separate presenter.
    return new SubjectDetailPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static SubjectDetailPresenter_Factory create(
      Provider<SubjectDetailContract.Model> modelProvider,
      Provider<SubjectDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SubjectDetailPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
