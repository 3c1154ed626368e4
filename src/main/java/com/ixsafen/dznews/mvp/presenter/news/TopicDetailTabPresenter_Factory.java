/*
 * Builds TopicDetailTabPresenter instances for Dagger from five providers: model, view, error
 * handler, Application and AppManager. The constructor and the static create method only store the
 * providers. Each get call then pulls a value from every provider and passes them to the presenter
 * constructor in that fixed order.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.TopicDetailTabContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicDetailTabPresenter_Factory implements Factory<TopicDetailTabPresenter> {
  private final Provider<TopicDetailTabContract.Model> modelProvider;

  private final Provider<TopicDetailTabContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TopicDetailTabPresenter_Factory(
      Provider<TopicDetailTabContract.Model> modelProvider,
      Provider<TopicDetailTabContract.View> rootViewProvider,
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
  public TopicDetailTabPresenter get() {
    // Nothing is cached here, so every call builds a new presenter from whatever each provider
    // returns at that moment. Whether one presenter is reused is decided outside this factory.
    return new TopicDetailTabPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Works the same as the public constructor; none of the providers is called until get runs.
   */
  public static TopicDetailTabPresenter_Factory create(Provider<TopicDetailTabContract.Model> modelProvider,
      Provider<TopicDetailTabContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TopicDetailTabPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
