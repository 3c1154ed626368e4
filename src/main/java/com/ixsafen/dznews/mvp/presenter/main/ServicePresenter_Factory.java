/*
 * Supplies ServicePresenter instances to Dagger from one provider per constructor dependency.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.ServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The five providers are stored as given and are only queried inside get.
 */
public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private final Provider<ServiceContract.Model> modelProvider;

  private final Provider<ServiceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ServicePresenter_Factory(
      Provider<ServiceContract.Model> modelProvider,
      Provider<ServiceContract.View> rootViewProvider,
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
  public ServicePresenter get() {
    // Every call creates a new presenter from values fetched fresh from each provider, in
    // constructor order.
    return new ServicePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static factory method that wraps the providers in a new factory without building a presenter.
   */
  public static ServicePresenter_Factory create(
      Provider<ServiceContract.Model> modelProvider,
      Provider<ServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ServicePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
