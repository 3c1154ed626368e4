/*
 * Builds AttentionDetailModel objects for Dagger. It stores one provider for each of the
 * repository manager, Gson and Application, and every get() draws a fresh value from each to build
 * a new model. create is a static shortcut for the constructor with the same three providers.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionDetailModel_Factory implements Factory<AttentionDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AttentionDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AttentionDetailModel get() {
    // The provider order matches the AttentionDetailModel constructor parameters.
    return new AttentionDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static AttentionDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AttentionDetailModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
