/*
 * Injection factory for TabHomeScorePresenter: it holds one provider for each constructor argument
 * and resolves them only when a presenter is requested. The static create method and the public
 * constructor are two equivalent ways to obtain the factory.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.TabHomeScoreContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabHomeScorePresenter_Factory implements Factory<TabHomeScorePresenter> {
  /**
   * Providers are stored rather than resolved, so no dependency is looked up until get runs.
   */
  private final Provider<TabHomeScoreContract.Model> modelProvider;

  private final Provider<TabHomeScoreContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TabHomeScorePresenter_Factory(
      Provider<TabHomeScoreContract.Model> modelProvider,
      Provider<TabHomeScoreContract.View> rootViewProvider,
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
   * Each call asks all five providers once and returns a new presenter; nothing is cached here, so
   * reusing one instance across calls is up to the code that wraps this factory.
   */
  @Override
  public TabHomeScorePresenter get() {
    return new TabHomeScorePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Passes the five providers straight to the constructor in the same order as the presenter's
   * constructor parameters.
   */
  public static TabHomeScorePresenter_Factory create(
      Provider<TabHomeScoreContract.Model> modelProvider,
      Provider<TabHomeScoreContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TabHomeScorePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
