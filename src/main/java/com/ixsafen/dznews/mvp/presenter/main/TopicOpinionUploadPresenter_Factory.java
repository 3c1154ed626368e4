/*
 * Dagger-style factory for TopicOpinionUploadPresenter. It keeps one provider for each of the
 * presenter's five constructor arguments. Each get asks every provider for a value and passes them
 * in the constructor's order, returning a new presenter every time. This class caches nothing, so
 * whether a single presenter is shared within a fragment depends on how the factory is wrapped
 * where it is used.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.TopicOpinionUploadContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicOpinionUploadPresenter_Factory
    implements Factory<TopicOpinionUploadPresenter> {
  private final Provider<TopicOpinionUploadContract.Model> modelProvider;

  private final Provider<TopicOpinionUploadContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TopicOpinionUploadPresenter_Factory(
      Provider<TopicOpinionUploadContract.Model> modelProvider,
      Provider<TopicOpinionUploadContract.View> rootViewProvider,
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
   * One value per provider per call, in the order model, view, handler, application, app manager,
   * matching the constructor's parameters.
   */
  @Override
  public TopicOpinionUploadPresenter get() {
    return new TopicOpinionUploadPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static creation path taking the same providers as the constructor; it only forwards them to a
   * new factory.
   */
  public static TopicOpinionUploadPresenter_Factory create(
      Provider<TopicOpinionUploadContract.Model> modelProvider,
      Provider<TopicOpinionUploadContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TopicOpinionUploadPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
