/*
 * Creates SpeechControlPresenter instances for Dagger's Factory contract from five providers, one
 * for each constructor argument. The static create method and the public constructor are
 * equivalent ways to get the factory, and get then builds a fresh presenter on each call.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.SpeechControlContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpeechControlPresenter_Factory implements Factory<SpeechControlPresenter> {
  /**
   * Supplies the model argument. Like the other providers, it is queried only inside get, not when
   * the factory is built.
   */
  private final Provider<SpeechControlContract.Model> modelProvider;

  private final Provider<SpeechControlContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SpeechControlPresenter_Factory(
      Provider<SpeechControlContract.Model> modelProvider,
      Provider<SpeechControlContract.View> rootViewProvider,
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
  public SpeechControlPresenter get() {
    // Reads each provider once per call, in the constructor's parameter order. Two calls therefore
    // give two presenters, even if the providers return shared arguments.
    return new SpeechControlPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static SpeechControlPresenter_Factory create(
      Provider<SpeechControlContract.Model> modelProvider,
      Provider<SpeechControlContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SpeechControlPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
