/*
 * Dagger factory that creates an AttentionDetailPresenter by pulling the model, view, error
 * handler, Application and AppManager from five providers, in constructor order.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.AttentionDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AttentionDetailPresenter_Factory implements Factory<AttentionDetailPresenter> {
  /**
   * The providers stay unresolved until get(), so each dependency is fetched at construction time.
   */
  private final Provider<AttentionDetailContract.Model> modelProvider;

  private final Provider<AttentionDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public AttentionDetailPresenter_Factory(Provider<AttentionDetailContract.Model> modelProvider,
      Provider<AttentionDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // The providers are only stored here; none is asked for a value yet.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call resolves all five providers again and returns a new presenter; any sharing across
   * calls comes from how the component wraps this factory.
   */
  @Override
  public AttentionDetailPresenter get() {
    return new AttentionDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same providers in the same order.
   */
  public static AttentionDetailPresenter_Factory create(
      Provider<AttentionDetailContract.Model> modelProvider,
      Provider<AttentionDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new AttentionDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
