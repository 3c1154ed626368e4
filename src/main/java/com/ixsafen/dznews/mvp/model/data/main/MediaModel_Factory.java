/*
 * Produces MediaModel instances for Dagger's Factory interface. The three providers, one per
 * constructor argument, are kept as given and resolved only inside get, which builds a new
 * MediaModel every time it is called.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaModel_Factory implements Factory<MediaModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MediaModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MediaModel get() {
    // Provider values are passed in constructor order: repository manager, then Gson, then
    // Application.
    return new MediaModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static factory method equivalent to calling the constructor directly.
   */
  public static MediaModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MediaModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
