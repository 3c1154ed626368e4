/*
 * Builds PushServiceModel instances for Dagger from three providers, one for each parameter of the
 * injected constructor. The factory keeps only the providers and assembles each model on demand in
 * get.
 */
package com.ixsafen.dznews.mvp.model.data.push;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushServiceModel_Factory implements Factory<PushServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PushServiceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calls every provider's get each time, so each call yields a new PushServiceModel rather than a
   * cached one; the argument order matches the constructor.
   */
  @Override
  public PushServiceModel get() {
    return new PushServiceModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these providers.
   */
  public static PushServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PushServiceModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
