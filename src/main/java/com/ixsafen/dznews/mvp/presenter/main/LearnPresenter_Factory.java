/*
 * A Dagger Factory that builds LearnPresenter from five providers, one for each constructor
 * argument, given in the constructor's order. The providers are kept as passed in, and create is a
 * static shorthand for the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.LearnContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LearnPresenter_Factory implements Factory<LearnPresenter> {
  private final Provider<LearnContract.Model> modelProvider;

  private final Provider<LearnContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public LearnPresenter_Factory(
      Provider<LearnContract.Model> modelProvider,
      Provider<LearnContract.View> rootViewProvider,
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
  public LearnPresenter get() {
    // Every call asks each provider for a value and constructs a new presenter, so any reuse
    // across calls depends on the providers, not on this factory.
    return new LearnPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static LearnPresenter_Factory create(
      Provider<LearnContract.Model> modelProvider,
      Provider<LearnContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new LearnPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
