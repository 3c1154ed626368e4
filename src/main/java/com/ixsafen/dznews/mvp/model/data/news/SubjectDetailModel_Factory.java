/*
 * Dagger factory for SubjectDetailModel that builds each model from a repository manager, Gson and
 * Application taken from its stored providers.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectDetailModel_Factory implements Factory<SubjectDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SubjectDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * All three providers are resolved afresh on each call, so every get() returns a new
   * SubjectDetailModel unless a scope caches it.
   */
  @Override
  public SubjectDetailModel get() {
    return new SubjectDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point used by the component wiring. It records the providers, and nothing is
   * created until get().
   */
  public static SubjectDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SubjectDetailModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
