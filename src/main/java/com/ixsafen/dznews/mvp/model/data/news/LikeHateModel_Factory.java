/*
 * Dagger factory for LikeHateModel that builds each instance through the three-argument
 * constructor from its stored providers.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeHateModel_Factory implements Factory<LikeHateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LikeHateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Asks each provider for a value on every call, so each get() makes a new LikeHateModel unless a
   * scope caches the result.
   */
  @Override
  public LikeHateModel get() {
    return new LikeHateModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point used by the component wiring. It stores the providers without resolving any
   * of them.
   */
  public static LikeHateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LikeHateModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
