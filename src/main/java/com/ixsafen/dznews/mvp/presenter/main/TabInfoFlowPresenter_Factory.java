/*
 * Injection factory for TabInfoFlowPresenter: it keeps a provider for each of the five constructor
 * arguments and uses them to build a presenter whenever one is requested. Obtain it through create
 * or the constructor; both do the same thing.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabInfoFlowPresenter_Factory implements Factory<TabInfoFlowPresenter> {
  /**
   * Providers are kept unresolved, so their dependencies are looked up only inside get.
   */
  private final Provider<TabInfoFlowContract.Model> modelProvider;

  private final Provider<TabInfoFlowContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TabInfoFlowPresenter_Factory(
      Provider<TabInfoFlowContract.Model> modelProvider,
      Provider<TabInfoFlowContract.View> rootViewProvider,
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
   * Each call resolves every provider once and returns a fresh presenter; this factory keeps no
   * instance between calls.
   */
  @Override
  public TabInfoFlowPresenter get() {
    return new TabInfoFlowPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Forwards the providers unchanged to the constructor, in the presenter's parameter order.
   */
  public static TabInfoFlowPresenter_Factory create(
      Provider<TabInfoFlowContract.Model> modelProvider,
      Provider<TabInfoFlowContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TabInfoFlowPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
