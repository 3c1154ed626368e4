/*
 * Builds AreaCenterModel instances for Dagger by holding one Provider per constructor argument.
 * Each get() asks every provider for a value and passes the three values to a new model. Nothing
 * is cached here, so whether callers share an instance depends on the providers passed to create
 * or the constructor.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaCenterModel_Factory implements Factory<AreaCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AreaCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AreaCenterModel get() {
    // The arguments must stay in the constructor's order: repository manager, Gson, then
    // Application.
    return new AreaCenterModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  public static AreaCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AreaCenterModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
