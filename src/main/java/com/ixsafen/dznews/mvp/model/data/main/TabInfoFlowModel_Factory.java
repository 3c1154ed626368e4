/*
 * Creates TabInfoFlowModel objects on demand by holding providers for the repository manager, Gson
 * and Application and passing their current values to the model constructor. Instances come either
 * from the constructor or from the static create method.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabInfoFlowModel_Factory implements Factory<TabInfoFlowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TabInfoFlowModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TabInfoFlowModel get() {
    // A new model is built on every call, and each provider is queried once per call. Any reuse of
    // one instance has to happen outside this factory.
    return new TabInfoFlowModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut that wraps the three providers in a new factory, in constructor order.
   */
  public static TabInfoFlowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TabInfoFlowModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
