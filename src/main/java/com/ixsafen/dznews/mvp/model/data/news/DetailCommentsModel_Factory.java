/*
 * Dagger factory for DetailCommentsModel that keeps one provider for each constructor argument and
 * asks them for fresh values whenever a model is requested.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailCommentsModel_Factory implements Factory<DetailCommentsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DetailCommentsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calls every provider again on each invocation, so any reuse of the model comes from the scope
   * wrapping this factory, not from the factory.
   */
  @Override
  public DetailCommentsModel get() {
    return new DetailCommentsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point for the component wiring. It only stores the three providers, and nothing
   * is resolved until get().
   */
  public static DetailCommentsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DetailCommentsModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
