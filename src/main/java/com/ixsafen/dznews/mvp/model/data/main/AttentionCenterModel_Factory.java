/*
 * Builds AttentionCenterModel objects for Dagger from three providers. The repository manager,
 * Gson and Application providers are kept from construction, and each get() pulls one value from
 * each and builds a new model. The static create method gives the same result as calling the
 * constructor.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionCenterModel_Factory implements Factory<AttentionCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AttentionCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AttentionCenterModel get() {
    // No instance is reused, so two get() calls return two models unless the providers themselves
    // share values.
    return new AttentionCenterModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static AttentionCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AttentionCenterModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
