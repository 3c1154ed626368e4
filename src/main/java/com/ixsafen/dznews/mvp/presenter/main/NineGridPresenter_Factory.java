/*
 * Supplies NineGridPresenter instances to Dagger, resolving each of the five constructor
 * dependencies from its own provider.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.NineGridContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds each dependency as a Provider, so no dependency is resolved until get is called.
 */
public final class NineGridPresenter_Factory implements Factory<NineGridPresenter> {
  private final Provider<NineGridContract.Model> modelProvider;

  private final Provider<NineGridContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public NineGridPresenter_Factory(
      Provider<NineGridContract.Model> modelProvider,
      Provider<NineGridContract.View> rootViewProvider,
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
  public NineGridPresenter get() {
    // Each call asks every provider again and returns a new presenter; any reuse of an instance
    // depends on the scope that wraps this factory. The argument order must match the presenter
    // constructor.
    return new NineGridPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; it does not call get, so no presenter
   * is built here.
   */
  public static NineGridPresenter_Factory create(
      Provider<NineGridContract.Model> modelProvider,
      Provider<NineGridContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new NineGridPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
