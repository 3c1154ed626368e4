/*
 * Creates NavigatorListPresenter instances for Dagger from five Providers held in final fields.
 * The providers are stored without being called. Every get() resolves each provider once and
 * passes the values to a newly constructed presenter. The static create method builds the same
 * factory as the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NavigatorListPresenter_Factory implements Factory<NavigatorListPresenter> {
  private final Provider<NavigatorListContract.Model> modelProvider;

  private final Provider<NavigatorListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public NavigatorListPresenter_Factory(
      Provider<NavigatorListContract.Model> modelProvider,
      Provider<NavigatorListContract.View> rootViewProvider,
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
  public NavigatorListPresenter get() {
    // Arguments go in the presenter constructor's positional order: model, root view, error
    // handler, application, app manager. A change to that signature must be mirrored here.
    return new NavigatorListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static NavigatorListPresenter_Factory create(
      Provider<NavigatorListContract.Model> modelProvider,
      Provider<NavigatorListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Identical to invoking the constructor with the same providers.
    return new NavigatorListPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
