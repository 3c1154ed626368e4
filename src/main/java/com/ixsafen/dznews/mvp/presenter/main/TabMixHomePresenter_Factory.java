/*
 * Injection factory for TabMixHomePresenter: it keeps one provider for each constructor argument
 * and builds a presenter from them each time one is requested. create and the public constructor
 * give equivalent factories.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabMixHomePresenter_Factory implements Factory<TabMixHomePresenter> {
  /**
   * Providers are held unresolved until get runs, so nothing is looked up when the factory is
   * created.
   */
  private final Provider<TabMixHomeContract.Model> modelProvider;

  private final Provider<TabMixHomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TabMixHomePresenter_Factory(
      Provider<TabMixHomeContract.Model> modelProvider,
      Provider<TabMixHomeContract.View> rootViewProvider,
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
   * Each call resolves all five providers and constructs a new presenter; no instance is
   * remembered between calls.
   */
  @Override
  public TabMixHomePresenter get() {
    return new TabMixHomePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Hands the providers to the constructor unchanged and in the presenter's parameter order.
   */
  public static TabMixHomePresenter_Factory create(
      Provider<TabMixHomeContract.Model> modelProvider,
      Provider<TabMixHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TabMixHomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
