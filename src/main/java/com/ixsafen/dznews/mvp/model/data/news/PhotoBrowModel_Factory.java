/*
 * Dagger factory for PhotoBrowModel that stores the three providers and uses them to build a model
 * on request.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoBrowModel_Factory implements Factory<PhotoBrowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PhotoBrowModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * All three providers are asked for values on each call, producing a new PhotoBrowModel every
   * time unless a scope caches it.
   */
  @Override
  public PhotoBrowModel get() {
    return new PhotoBrowModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creation point for the component. It stores the providers without resolving them.
   */
  public static PhotoBrowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PhotoBrowModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
