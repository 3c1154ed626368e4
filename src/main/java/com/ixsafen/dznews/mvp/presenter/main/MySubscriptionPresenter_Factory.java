/*
 * Gives Dagger a way to build MySubscriptionPresenter from five Providers that are stored
 * untouched at construction. Only get() resolves them, once per call, and it always creates a new
 * presenter with the values returned at that moment. The static create method simply wraps the
 * same providers in a new factory.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.MySubscriptionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MySubscriptionPresenter_Factory implements Factory<MySubscriptionPresenter> {
  private final Provider<MySubscriptionContract.Model> modelProvider;

  private final Provider<MySubscriptionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MySubscriptionPresenter_Factory(
      Provider<MySubscriptionContract.Model> modelProvider,
      Provider<MySubscriptionContract.View> rootViewProvider,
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
  public MySubscriptionPresenter get() {
    // The provider values are passed positionally in the constructor's order: model, root view,
    // error handler, application, app manager. Reordering the constructor's parameters would need
    // the same change here.
    return new MySubscriptionPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor; it exists so callers can obtain the factory through a
   * static method.
   */
  public static MySubscriptionPresenter_Factory create(
      Provider<MySubscriptionContract.Model> modelProvider,
      Provider<MySubscriptionContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new MySubscriptionPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
