/*
 * Dagger-style factory for TabNewsPresenter. It holds one provider for each constructor argument.
 * On every get it pulls a fresh value from each provider and builds a new presenter, so nothing is
 * cached here, and any scoping has to come from whatever wraps this factory.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabNewsPresenter_Factory implements Factory<TabNewsPresenter> {
  private final Provider<TabNewsContract.Model> modelProvider;

  private final Provider<TabNewsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TabNewsPresenter_Factory(
      Provider<TabNewsContract.Model> modelProvider,
      Provider<TabNewsContract.View> rootViewProvider,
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
   * Each provider is read once per call, in the order of the constructor's parameters: model,
   * view, handler, application, app manager.
   */
  @Override
  public TabNewsPresenter get() {
    return new TabNewsPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static shortcut with the same arguments as the constructor; it only wraps them and does no
   * other work.
   */
  public static TabNewsPresenter_Factory create(
      Provider<TabNewsContract.Model> modelProvider,
      Provider<TabNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TabNewsPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
