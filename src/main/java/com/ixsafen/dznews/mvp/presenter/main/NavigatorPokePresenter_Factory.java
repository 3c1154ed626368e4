/*
 * Lets Dagger build NavigatorPokePresenter from five Providers that the constructor merely stores.
 * Each get() call resolves every provider once at that moment and returns a freshly constructed
 * presenter built from those values. The static create method yields a factory over the same
 * providers.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.NavigatorPokeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NavigatorPokePresenter_Factory implements Factory<NavigatorPokePresenter> {
  private final Provider<NavigatorPokeContract.Model> modelProvider;

  private final Provider<NavigatorPokeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public NavigatorPokePresenter_Factory(
      Provider<NavigatorPokeContract.Model> modelProvider,
      Provider<NavigatorPokeContract.View> rootViewProvider,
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
  public NavigatorPokePresenter get() {
    // The provider values are passed positionally in the constructor's order: model, root view,
    // error handler, application, app manager. Keep this list aligned with that signature.
    return new NavigatorPokePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static NavigatorPokePresenter_Factory create(
      Provider<NavigatorPokeContract.Model> modelProvider,
      Provider<NavigatorPokeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Same as calling the constructor with these providers; nothing is resolved until get().
    return new NavigatorPokePresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
