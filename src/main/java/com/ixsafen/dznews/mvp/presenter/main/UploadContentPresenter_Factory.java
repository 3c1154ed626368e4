/*
 * Builds UploadContentPresenter instances from five stored providers: model, view, RxErrorHandler,
 * Application and AppManager. Each get call draws one value from every provider and passes them to
 * the presenter constructor in that order.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadContentPresenter_Factory implements Factory<UploadContentPresenter> {
  private final Provider<UploadContentContract.Model> modelProvider;

  private final Provider<UploadContentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public UploadContentPresenter_Factory(
      Provider<UploadContentContract.Model> modelProvider,
      Provider<UploadContentContract.View> rootViewProvider,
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
  public UploadContentPresenter get() {
    // Every call creates a new presenter. Any reuse or scoping depends on how this factory and its
    // providers are wired, not on this method. The argument order must match the
    // UploadContentPresenter constructor exactly.
    return new UploadContentPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It does no checks, so a null provider only fails later,
   * when get dereferences it.
   */
  public static UploadContentPresenter_Factory create(
      Provider<UploadContentContract.Model> modelProvider,
      Provider<UploadContentContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new UploadContentPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
