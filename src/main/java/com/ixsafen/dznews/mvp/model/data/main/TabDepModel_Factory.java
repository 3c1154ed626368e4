/*
 * Creates TabDepModel instances on request. The three providers stored at construction are each
 * queried on every get call. Their values are passed in the order repository manager, Gson,
 * Application, and that Application is the one getDepList later reads the app id from.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabDepModel_Factory implements Factory<TabDepModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TabDepModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a new TabDepModel; this class keeps no instance.
   */
  @Override
  public TabDepModel get() {
    return new TabDepModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut to the constructor with the same providers.
   */
  public static TabDepModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TabDepModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
