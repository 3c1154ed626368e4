/*
 * Creates NavigatorListModel objects for Dagger's Factory interface from three stored providers.
 * The providers are resolved only inside get, which pulls one value from each and builds a new
 * model on every call.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigatorListModel_Factory implements Factory<NavigatorListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NavigatorListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NavigatorListModel get() {
    // Values are passed in NavigatorListModel constructor order: repository manager, then Gson,
    // then Application.
    return new NavigatorListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator equivalent to invoking the constructor with these three providers in the same
   * order.
   */
  public static NavigatorListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NavigatorListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
