/*
 * Creates TabCloudModel instances on request. The repository manager, Gson and Application
 * providers are fixed at construction, and each is queried on every get call. The Application the
 * model later uses for its requests is whatever the provider returns here.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabCloudModel_Factory implements Factory<TabCloudModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TabCloudModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new TabCloudModel per call; nothing is cached in this class.
   */
  @Override
  public TabCloudModel get() {
    return new TabCloudModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut to the constructor with the providers in the same order.
   */
  public static TabCloudModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TabCloudModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
