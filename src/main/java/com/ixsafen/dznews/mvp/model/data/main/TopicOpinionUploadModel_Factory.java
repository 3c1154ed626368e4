/*
 * Hands out TopicOpinionUploadModel instances by storing a provider for each constructor argument
 * and resolving all three whenever a model is needed. Callers may build the factory with the
 * constructor or with create; both end up with the same fields.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicOpinionUploadModel_Factory implements Factory<TopicOpinionUploadModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TopicOpinionUploadModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TopicOpinionUploadModel get() {
    // Every call resolves the three providers again and constructs a distinct model. No instance
    // is cached by the factory.
    return new TopicOpinionUploadModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that wraps the given providers in a new factory, keeping the constructor's
   * argument order.
   */
  public static TopicOpinionUploadModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TopicOpinionUploadModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
