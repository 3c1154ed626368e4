/*
 * Creates NoahLiveDetailModel objects for injection. Each get() pulls the repository manager, Gson
 * and Application from their providers and passes them to the model's constructor in that order.
 */
package com.dravator.live.model;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoahLiveDetailModel_Factory implements Factory<NoahLiveDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoahLiveDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoahLiveDetailModel get() {
    // Each call builds a new model with fresh provider lookups; this factory holds no instance
    // between calls.
    return new NoahLiveDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static NoahLiveDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // create only wraps the three providers; nothing is resolved until get() is called.
    return new NoahLiveDetailModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
