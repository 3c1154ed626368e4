/*
 * Builds NavigatorListFPresenter for Dagger from five stored Providers. The constructor only keeps
 * the providers. Each get() call pulls one value from every provider and constructs a new
 * presenter with them, so no dependency is fetched before get() runs. The static create method
 * returns a factory over the same providers.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NavigatorListFPresenter_Factory implements Factory<NavigatorListFPresenter> {
  private final Provider<NavigatorListFContract.Model> modelProvider;

  private final Provider<NavigatorListFContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public NavigatorListFPresenter_Factory(
      Provider<NavigatorListFContract.Model> modelProvider,
      Provider<NavigatorListFContract.View> rootViewProvider,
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
  public NavigatorListFPresenter get() {
    // Values are passed positionally in the presenter constructor's order: model, root view, error
    // handler, application, app manager. Keep both in step if the constructor changes.
    return new NavigatorListFPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static NavigatorListFPresenter_Factory create(
      Provider<NavigatorListFContract.Model> modelProvider,
      Provider<NavigatorListFContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Same result as calling the constructor directly with these five providers.
    return new NavigatorListFPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
