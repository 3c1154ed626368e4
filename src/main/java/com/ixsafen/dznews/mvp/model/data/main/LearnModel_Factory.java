/*
 * Creates LearnModel objects for Dagger's Factory interface from three stored providers. Each
 * provider is queried only when get runs, and each get call constructs a fresh LearnModel from
 * whatever the providers return at that moment.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnModel_Factory implements Factory<LearnModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LearnModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LearnModel get() {
    // Arguments must stay in constructor order: repository manager, then Gson, then Application.
    return new LearnModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that is equivalent to the public constructor with the same providers.
   */
  public static LearnModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LearnModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
