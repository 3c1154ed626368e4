/*
 * Provides NavigatorListFModel instances through Dagger's Factory interface. It stores one
 * provider per constructor argument and queries them only inside get, so each get call obtains
 * current values and returns a newly constructed model.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigatorListFModel_Factory implements Factory<NavigatorListFModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NavigatorListFModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NavigatorListFModel get() {
    // Argument order mirrors the NavigatorListFModel constructor: repository manager, then Gson,
    // then Application.
    return new NavigatorListFModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator that forwards the three providers to the constructor unchanged and in the same
   * order.
   */
  public static NavigatorListFModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NavigatorListFModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
