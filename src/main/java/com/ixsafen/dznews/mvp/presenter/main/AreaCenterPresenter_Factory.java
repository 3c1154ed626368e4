/*
 * Creates AreaCenterPresenter objects for Dagger by keeping one Provider for each of the
 * presenter's five constructor arguments and resolving all of them each time get() is called.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fields follow the AreaCenterPresenter constructor parameters one to one and in order.
 */
public final class AreaCenterPresenter_Factory implements Factory<AreaCenterPresenter> {
  private final Provider<AreaCenterContract.Model> modelProvider;

  private final Provider<AreaCenterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The constructor just keeps the providers; nothing is fetched from them at this point.
   */
  public AreaCenterPresenter_Factory(
      Provider<AreaCenterContract.Model> modelProvider,
      Provider<AreaCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a fresh presenter per call and caches nothing, so each call reads every provider again
   * and may receive different dependencies.
   */
  @Override
  public AreaCenterPresenter get() {
    return new AreaCenterPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static shortcut for the constructor with the same five providers, in the same order.
   */
  public static AreaCenterPresenter_Factory create(
      Provider<AreaCenterContract.Model> modelProvider,
      Provider<AreaCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new AreaCenterPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
