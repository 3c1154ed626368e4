/*
 * Builds ColumnEditPresenter objects for dependency injection. It keeps one provider per
 * constructor argument, and each get call asks every provider for a value, then passes model,
 * view, error handler, application and app manager to the presenter in that order.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ColumnEditPresenter_Factory implements Factory<ColumnEditPresenter> {
  private final Provider<ColumnEditContract.Model> modelProvider;

  private final Provider<ColumnEditContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ColumnEditPresenter_Factory(
      Provider<ColumnEditContract.Model> modelProvider,
      Provider<ColumnEditContract.View> rootViewProvider,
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
  public ColumnEditPresenter get() {
    // A fresh presenter per call; this factory caches nothing, so any single instance per fragment
    // scope has to come from the surrounding wiring. If the ColumnEditPresenter constructor
    // changes, this argument list must change with it.
    return new ColumnEditPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor. Providers are not validated here; a null
   * one fails on the first get.
   */
  public static ColumnEditPresenter_Factory create(
      Provider<ColumnEditContract.Model> modelProvider,
      Provider<ColumnEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ColumnEditPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
