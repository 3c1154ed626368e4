/*
 * Dagger factory for UserCollectionModel, holding providers for the repository manager, Gson and
 * Application and constructing a fresh model from them on each get call.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCollectionModel_Factory implements Factory<UserCollectionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserCollectionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserCollectionModel get() {
    // No instance is cached here; every get resolves the providers again and returns a different
    // model object.
    return new UserCollectionModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static UserCollectionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // create only wraps the three providers; it and the constructor produce the same factory.
    return new UserCollectionModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
