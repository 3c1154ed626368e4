/*
 * Supplies WapDetailModel instances through Dagger's Factory interface. It keeps three providers,
 * and each get call reads each provider once and passes the values, in constructor order, to a new
 * model.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WapDetailModel_Factory implements Factory<WapDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WapDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WapDetailModel get() {
    // A separate model is built on every call because the factory stores none. Any scoping to one
    // shared instance must come from outside this class.
    return new WapDetailModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static WapDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WapDetailModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
