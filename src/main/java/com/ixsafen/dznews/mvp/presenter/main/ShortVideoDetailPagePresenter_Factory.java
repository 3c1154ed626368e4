/*
 * Builds ShortVideoDetailPagePresenter instances for Dagger's Factory contract. It keeps one
 * Provider for each constructor argument and reads each of them only when a presenter is created.
 * A caller gets the factory through either the public constructor or the static create method,
 * which do the same thing, and then calls get once for each presenter it needs.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.ShortVideoDetailPageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShortVideoDetailPagePresenter_Factory implements Factory<ShortVideoDetailPagePresenter> {
  private final Provider<ShortVideoDetailPageContract.Model> modelProvider;

  private final Provider<ShortVideoDetailPageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ShortVideoDetailPagePresenter_Factory(
      Provider<ShortVideoDetailPageContract.Model> modelProvider,
      Provider<ShortVideoDetailPageContract.View> rootViewProvider,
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
  @SuppressWarnings("ALL")
  public ShortVideoDetailPagePresenter get() {
    // Each call builds a new presenter and calls get once on every provider, in the order model,
    // view, error handler, application, app manager. That order matches the presenter
    // constructor's parameters. Whether two presenters share an argument depends only on what the
    // providers return.
    return new ShortVideoDetailPagePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static ShortVideoDetailPagePresenter_Factory create(
      Provider<ShortVideoDetailPageContract.Model> modelProvider,
      Provider<ShortVideoDetailPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShortVideoDetailPagePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
