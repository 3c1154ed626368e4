/*
 * Dagger factory that creates PushServicePresenter through its injected constructor, taking each
 * of the five dependencies from its own Provider. The factory caches nothing. Each get() asks
 * every provider again and returns a new presenter, so any sharing of instances must come from the
 * component that holds the factory.
 */
package com.ixsafen.dznews.mvp.presenter.push;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.push.PushServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushServicePresenter_Factory implements Factory<PushServicePresenter> {
  private final Provider<PushServiceContract.Model> modelProvider;

  private final Provider<PushServiceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are only stored here, and none of them is invoked until get() runs.
   */
  public PushServicePresenter_Factory(
      Provider<PushServiceContract.Model> modelProvider,
      Provider<PushServiceContract.View> rootViewProvider,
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
  public PushServicePresenter get() {
    // Arguments are passed in the constructor's parameter order: model, view, error handler,
    // Application, AppManager.
    return new PushServicePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static shortcut with the same effect as calling the constructor with these providers.
   */
  public static PushServicePresenter_Factory create(
      Provider<PushServiceContract.Model> modelProvider,
      Provider<PushServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new PushServicePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
