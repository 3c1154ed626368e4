/*
 * Dagger factory that builds a BlockTopMoreListPresenter from five providers, one for each
 * constructor argument, passed in the constructor's order.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlockTopMoreListPresenter_Factory implements Factory<BlockTopMoreListPresenter> {
  /**
   * The providers are held unresolved, so each dependency is fetched only when get() runs.
   */
  private final Provider<BlockTopMoreListContract.Model> modelProvider;

  private final Provider<BlockTopMoreListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public BlockTopMoreListPresenter_Factory(
      Provider<BlockTopMoreListContract.Model> modelProvider,
      Provider<BlockTopMoreListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // The providers are only stored; nothing is resolved while the factory is being built.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Every call resolves all five providers again and returns a new presenter; whether one instance
   * is reused depends on how the component wraps this factory.
   */
  @Override
  public BlockTopMoreListPresenter get() {
    return new BlockTopMoreListPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with the same providers in the same order.
   */
  public static BlockTopMoreListPresenter_Factory create(
      Provider<BlockTopMoreListContract.Model> modelProvider,
      Provider<BlockTopMoreListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new BlockTopMoreListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
