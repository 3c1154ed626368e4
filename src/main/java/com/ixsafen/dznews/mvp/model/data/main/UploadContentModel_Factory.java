/*
 * Constructs UploadContentModel objects for injection by holding providers for the repository
 * manager, Gson and Application and resolving them in constructor order per request. The static
 * create method offers the same construction as the public constructor.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadContentModel_Factory implements Factory<UploadContentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UploadContentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UploadContentModel get() {
    // Each invocation builds a separate model from freshly resolved provider values. Sharing one
    // model across callers depends on code outside this factory.
    return new UploadContentModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creation method, equivalent to calling the constructor with the same three providers in
   * the same order.
   */
  public static UploadContentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UploadContentModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
