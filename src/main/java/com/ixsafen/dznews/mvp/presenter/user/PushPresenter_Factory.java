/*
 * Supplies PushPresenter instances to Dagger. The five stored providers are read only when get
 * runs. Their values are passed to the presenter constructor in the order model, view, error
 * handler, application, app manager.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.user.PushContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementing Dagger's Factory makes this usable wherever a Provider of PushPresenter is
 * expected.
 */
public final class PushPresenter_Factory implements Factory<PushPresenter> {
  private final Provider<PushContract.Model> modelProvider;

  private final Provider<PushContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps references, so no provider is queried during construction.
   */
  public PushPresenter_Factory(
      Provider<PushContract.Model> modelProvider,
      Provider<PushContract.View> rootViewProvider,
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
  public PushPresenter get() {
    // Each call constructs a new presenter and asks every provider again; nothing is cached here.
    return new PushPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static PushPresenter_Factory create(
      Provider<PushContract.Model> modelProvider,
      Provider<PushContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new PushPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
