/*
 * Creates TabCloudPresenter instances for Dagger's Factory contract. It keeps one provider for
 * each constructor argument and queries them only when get is called. create and the public
 * constructor both just store the five providers.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabCloudPresenter_Factory implements Factory<TabCloudPresenter> {
  /**
   * Supplies the model argument. Like the other providers, it is queried only inside get, not when
   * the factory is built.
   */
  private final Provider<TabCloudContract.Model> modelProvider;

  private final Provider<TabCloudContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TabCloudPresenter_Factory(
      Provider<TabCloudContract.Model> modelProvider,
      Provider<TabCloudContract.View> rootViewProvider,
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
  @SuppressWarnings("ALL")
  public TabCloudPresenter get() {
    // Each call produces a new presenter, pulling model, view, error handler, application and app
    // manager from their providers in that order, which mirrors the presenter constructor.
    return new TabCloudPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static TabCloudPresenter_Factory create(
      Provider<TabCloudContract.Model> modelProvider,
      Provider<TabCloudContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TabCloudPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
