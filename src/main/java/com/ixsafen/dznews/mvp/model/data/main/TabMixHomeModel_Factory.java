/*
 * Produces TabMixHomeModel objects by reading one value from each stored provider per request and
 * passing them to the model constructor. The factory can be made directly or through the static
 * create method.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMixHomeModel_Factory implements Factory<TabMixHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TabMixHomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TabMixHomeModel get() {
    // Nothing is remembered between calls: every get() queries the providers anew and constructs a
    // separate model in the constructor's argument order.
    return new TabMixHomeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Convenience method that returns a factory over the given providers, in the same order the
   * constructor expects.
   */
  public static TabMixHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TabMixHomeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
