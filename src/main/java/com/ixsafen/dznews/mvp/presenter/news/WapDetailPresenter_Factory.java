/*
 * Builds WapDetailPresenter instances for Dagger from providers of the model, view, error handler,
 * Application and AppManager. The constructor or create stores the providers. Each get call takes
 * one value from each provider and passes them to the presenter constructor in that fixed order.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WapDetailPresenter_Factory implements Factory<WapDetailPresenter> {
  private final Provider<WapDetailContract.Model> modelProvider;

  private final Provider<WapDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public WapDetailPresenter_Factory(
      Provider<WapDetailContract.Model> modelProvider,
      Provider<WapDetailContract.View> rootViewProvider,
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
  public WapDetailPresenter get() {
    // No instance is kept, so every call constructs a new presenter from the providers' current
    // values.
    return new WapDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Same as calling the constructor; no provider is used until get runs.
   */
  public static WapDetailPresenter_Factory create(Provider<WapDetailContract.Model> modelProvider,
      Provider<WapDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new WapDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
