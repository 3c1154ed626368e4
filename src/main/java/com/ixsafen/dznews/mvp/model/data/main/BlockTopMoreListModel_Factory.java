/*
 * Builds BlockTopMoreListModel objects for Dagger from three stored providers for the repository
 * manager, Gson and Application. Each get() reads all three and passes them to a new model in
 * constructor order, so no model is cached here. create wraps the constructor.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockTopMoreListModel_Factory implements Factory<BlockTopMoreListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BlockTopMoreListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BlockTopMoreListModel get() {
    // Each call allocates a new model, and reuse would have to come from the providers.
    return new BlockTopMoreListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static BlockTopMoreListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BlockTopMoreListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
