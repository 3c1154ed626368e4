/*
 * Builds TopicCardDetailModel objects for Dagger from three stored providers. Each get asks the
 * repository manager, Gson and Application providers for a value and passes them, in that order,
 * to the model's constructor.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicCardDetailModel_Factory implements Factory<TopicCardDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TopicCardDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TopicCardDetailModel get() {
    // Every call constructs a fresh model, because the factory caches nothing. The static create
    // method below only wraps the same three providers in a new factory.
    return new TopicCardDetailModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static TopicCardDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TopicCardDetailModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
