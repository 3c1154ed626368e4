/*
 * Implements Dagger's Factory for MySubscriptionModel by holding one provider per constructor
 * argument. None of the providers is queried until get is called, and every get call constructs a
 * separate MySubscriptionModel from their current values.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySubscriptionModel_Factory implements Factory<MySubscriptionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MySubscriptionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MySubscriptionModel get() {
    // Arguments are supplied in constructor order: repository manager first, then Gson, then
    // Application.
    return new MySubscriptionModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator that simply forwards the three providers to the constructor in the same order.
   */
  public static MySubscriptionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MySubscriptionModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
