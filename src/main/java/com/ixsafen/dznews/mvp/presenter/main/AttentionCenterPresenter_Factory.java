/*
 * Dagger factory that builds an AttentionCenterPresenter from five providers, one for each
 * constructor argument, in the constructor's order.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.AttentionCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AttentionCenterPresenter_Factory implements Factory<AttentionCenterPresenter> {
  /**
   * The providers are held unresolved, so each dependency is fetched only when get() runs.
   */
  private final Provider<AttentionCenterContract.Model> modelProvider;

  private final Provider<AttentionCenterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public AttentionCenterPresenter_Factory(Provider<AttentionCenterContract.Model> modelProvider,
      Provider<AttentionCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider is stored as given; none is resolved while the factory is being built.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call asks every provider again and returns a new presenter; reuse across calls depends on
   * how the component wraps this factory.
   */
  @Override
  public AttentionCenterPresenter get() {
    return new AttentionCenterPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with the arguments in the same order.
   */
  public static AttentionCenterPresenter_Factory create(
      Provider<AttentionCenterContract.Model> modelProvider,
      Provider<AttentionCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new AttentionCenterPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
