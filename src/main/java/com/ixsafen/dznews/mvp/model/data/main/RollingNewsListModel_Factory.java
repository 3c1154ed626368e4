/*
 * Creates RollingNewsListModel instances on request by pulling one value from each of three
 * providers. The providers are fixed at construction and hold the repository manager, Gson and
 * Application. Their values are passed to the model constructor in that order.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RollingNewsListModel_Factory implements Factory<RollingNewsListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RollingNewsListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call asks all three providers again and returns a new model, so two calls never yield
   * the same instance from this class.
   */
  @Override
  public RollingNewsListModel get() {
    return new RollingNewsListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut to the constructor with the providers in the same order.
   */
  public static RollingNewsListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RollingNewsListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
