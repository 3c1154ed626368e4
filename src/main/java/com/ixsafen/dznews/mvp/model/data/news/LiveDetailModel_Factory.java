/*
 * Dagger factory for LiveDetailModel that holds a provider for each constructor argument and
 * builds a new model from them on request.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveDetailModel_Factory implements Factory<LiveDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LiveDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call resolves all three providers again and constructs a new LiveDetailModel. Any sharing
   * comes from the scope around this factory.
   */
  @Override
  public LiveDetailModel get() {
    return new LiveDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creation hook for the component. It stores the providers and resolves nothing until
   * get() is called.
   */
  public static LiveDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LiveDetailModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
