/*
 * Creates NineGridModel instances on request. The three providers captured at construction are
 * each asked for a value on every get call. Those values go into the NineGridModel constructor in
 * the order repository manager, Gson, Application.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NineGridModel_Factory implements Factory<NineGridModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NineGridModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a new NineGridModel; this class keeps no instance, so any sharing of the
   * arguments comes only from the providers.
   */
  @Override
  public NineGridModel get() {
    return new NineGridModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut to the constructor, taking the same three providers in the same order.
   */
  public static NineGridModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NineGridModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
