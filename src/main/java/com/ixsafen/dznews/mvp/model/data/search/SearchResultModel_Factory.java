/*
 * Creates SearchResultModel instances for Dagger from providers of IRepositoryManager, Gson and
 * Application, matching the injected constructor's parameters in order.
 */
package com.ixsafen.dznews.mvp.model.data.search;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultModel_Factory implements Factory<SearchResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers unchanged; none is queried here.
   */
  public SearchResultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call pulls fresh values from all three providers and constructs a new SearchResultModel,
   * so this factory caches nothing itself.
   */
  @Override
  public SearchResultModel get() {
    return new SearchResultModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that returns a new factory over the same providers.
   */
  public static SearchResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchResultModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
