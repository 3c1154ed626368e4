/*
 * Builds DepQuizModel objects for Dagger from providers for the repository manager, Gson and
 * Application. Each get() resolves all three and builds a new model. That model's app-id request
 * reads the Application, so applicationProvider must yield a usable one.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepQuizModel_Factory implements Factory<DepQuizModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DepQuizModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DepQuizModel get() {
    // A new DepQuizModel is built on each call, in constructor argument order.
    return new DepQuizModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static DepQuizModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DepQuizModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
