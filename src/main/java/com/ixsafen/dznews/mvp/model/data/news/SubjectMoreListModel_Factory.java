/*
 * Supplies SubjectMoreListModel instances through Dagger's Factory interface. It keeps the three
 * providers it is given, and each get call pulls one value from every provider and passes them, in
 * constructor order, to a new model.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectMoreListModel_Factory implements Factory<SubjectMoreListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SubjectMoreListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SubjectMoreListModel get() {
    // A new model is built on every call and the factory keeps none, so any sharing of one
    // instance has to come from whatever wraps this factory.
    return new SubjectMoreListModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SubjectMoreListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SubjectMoreListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
