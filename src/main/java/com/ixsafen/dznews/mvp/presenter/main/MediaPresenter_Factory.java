/*
 * Supplies MediaPresenter instances to Dagger by holding one Provider for each constructor
 * argument. Nothing is resolved when the factory is built. Each call to get() asks all five
 * providers for a value at that moment and passes the results to a new MediaPresenter, so every
 * get() constructs a fresh presenter from whatever the providers return then. The static create
 * method is the same as calling the constructor with the same providers.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.MediaContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MediaPresenter_Factory implements Factory<MediaPresenter> {
  private final Provider<MediaContract.Model> modelProvider;

  private final Provider<MediaContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MediaPresenter_Factory(
      Provider<MediaContract.Model> modelProvider,
      Provider<MediaContract.View> rootViewProvider,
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
  public MediaPresenter get() {
    // Arguments are positional and follow the presenter constructor's order: model, view, error
    // handler, application, app manager.
    return new MediaPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static MediaPresenter_Factory create(
      Provider<MediaContract.Model> modelProvider,
      Provider<MediaContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new MediaPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
