/*
 * Creates ShortVideoDetailPageModel instances on request. The repository manager, Gson and
 * Application providers are stored at construction and queried on every get call. Their values are
 * passed to the model constructor in that order.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortVideoDetailPageModel_Factory
    implements Factory<ShortVideoDetailPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShortVideoDetailPageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a new model, so any sharing of the arguments depends entirely on what the
   * providers return.
   */
  @Override
  public ShortVideoDetailPageModel get() {
    return new ShortVideoDetailPageModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut to the constructor with the providers in the same order.
   */
  public static ShortVideoDetailPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShortVideoDetailPageModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
