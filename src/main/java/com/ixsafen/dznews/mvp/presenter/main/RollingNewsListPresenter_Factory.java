/*
 * Supplies RollingNewsListPresenter instances to Dagger, resolving the model, view, error handler,
 * application and app manager from one provider each.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps providers rather than values, so dependencies are resolved lazily, once for each get call.
 */
public final class RollingNewsListPresenter_Factory implements Factory<RollingNewsListPresenter> {
  private final Provider<RollingNewsListContract.Model> modelProvider;

  private final Provider<RollingNewsListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public RollingNewsListPresenter_Factory(
      Provider<RollingNewsListContract.Model> modelProvider,
      Provider<RollingNewsListContract.View> rootViewProvider,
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
  public RollingNewsListPresenter get() {
    // Builds a new presenter on every call from fresh provider values, passed in the order the
    // presenter constructor expects.
    return new RollingNewsListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static convenience constructor; wrapping the providers does not resolve any of them.
   */
  public static RollingNewsListPresenter_Factory create(
      Provider<RollingNewsListContract.Model> modelProvider,
      Provider<RollingNewsListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new RollingNewsListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
