/*
 * Builds TabHomeScoreModel instances for the injection framework. It holds one Provider per
 * constructor argument and pulls from each one whenever a model is requested. The static create
 * method and the public constructor produce the same kind of factory.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabHomeScoreModel_Factory implements Factory<TabHomeScoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TabHomeScoreModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TabHomeScoreModel get() {
    // Each call asks all three providers again and returns a fresh model, so the factory itself
    // keeps no instance. The argument order matches the model's constructor.
    return new TabHomeScoreModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor and takes the providers in the same
   * order.
   */
  public static TabHomeScoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TabHomeScoreModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
