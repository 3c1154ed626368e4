/*
 * Supplies TabNewsModel instances by keeping three providers and handing their values to the model
 * constructor each time a model is requested. Construction works through either the public
 * constructor or the static create method.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabNewsModel_Factory implements Factory<TabNewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TabNewsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TabNewsModel get() {
    // A fresh model is returned per call. The providers are consulted each time, so whatever they
    // return at that moment is what the model receives.
    return new TabNewsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static factory method that returns a new factory over the three providers, in constructor
   * order.
   */
  public static TabNewsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TabNewsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
