/*
 * Dagger factory for TopicCardDetailPresenter. It keeps a provider for each of the five
 * constructor arguments. get() pulls a value from each and returns a newly built presenter on
 * every call, and create() is a static form of the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.TopicCardDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicCardDetailPresenter_Factory implements Factory<TopicCardDetailPresenter> {
  /**
   * Only providers are stored, so each dependency is looked up at the moment get() is called, not
   * when the factory is made.
   */
  private final Provider<TopicCardDetailContract.Model> modelProvider;

  private final Provider<TopicCardDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TopicCardDetailPresenter_Factory(
      Provider<TopicCardDetailContract.Model> modelProvider,
      Provider<TopicCardDetailContract.View> rootViewProvider,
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
  public TopicCardDetailPresenter get() {
    // Values are supplied in the constructor's parameter order: model, view, handler, application,
    // app manager. A new presenter is built each time.
    return new TopicCardDetailPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static TopicCardDetailPresenter_Factory create(
      Provider<TopicCardDetailContract.Model> modelProvider,
      Provider<TopicCardDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TopicCardDetailPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
