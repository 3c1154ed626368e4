/*
 * Creates TabDepPresenter instances for Dagger's Factory contract by storing five providers and
 * reading them when get is called. The static create method is an equivalent shorthand for the
 * constructor.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.TabDepContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabDepPresenter_Factory implements Factory<TabDepPresenter> {
  /**
   * Supplies the model argument. Like the other providers, it is queried only inside get, so
   * building the factory never touches the presenter's dependencies.
   */
  private final Provider<TabDepContract.Model> modelProvider;

  private final Provider<TabDepContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TabDepPresenter_Factory(
      Provider<TabDepContract.Model> modelProvider,
      Provider<TabDepContract.View> rootViewProvider,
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
  public TabDepPresenter get() {
    // Builds a new presenter on each call, reading model, view, error handler, application and app
    // manager from their providers once each, in the presenter constructor's parameter order.
    return new TabDepPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static TabDepPresenter_Factory create(
      Provider<TabDepContract.Model> modelProvider,
      Provider<TabDepContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TabDepPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
