/*
 * Builds ColumnEditModel objects for Dagger. It keeps providers for the repository manager, Gson
 * and Application, and on each get() it takes one value from each and builds a new model. The
 * static create method only forwards to the constructor.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColumnEditModel_Factory implements Factory<ColumnEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ColumnEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ColumnEditModel get() {
    // The order repository manager, Gson, Application must match the ColumnEditModel constructor.
    return new ColumnEditModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ColumnEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ColumnEditModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
