/*
 * Creates NoahLiveListModel objects for injection. Each get() resolves the repository manager,
 * Gson and Application from their providers at that moment and passes them to the constructor in
 * that order.
 */
package com.dravator.live.model;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoahLiveListModel_Factory implements Factory<NoahLiveListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoahLiveListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoahLiveListModel get() {
    // A new model is built on every call; any reuse across a fragment's lifetime depends on how
    // the component wraps this factory.
    return new NoahLiveListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static NoahLiveListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // create only stores the providers, so nothing is looked up until get() runs.
    return new NoahLiveListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
