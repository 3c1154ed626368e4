/*
 * Produces TopicDetailTabModel objects through Dagger's Factory interface. The three providers are
 * stored as passed in, and each get call reads each of them once to fill the model's constructor
 * arguments in order.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicDetailTabModel_Factory implements Factory<TopicDetailTabModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TopicDetailTabModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TopicDetailTabModel get() {
    // The factory holds no instance, so each call yields a separate model. Sharing one model
    // within a scope depends on how this factory is wrapped.
    return new TopicDetailTabModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static TopicDetailTabModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TopicDetailTabModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
