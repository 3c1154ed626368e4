/*
 * Builds DepUploadModel instances for Dagger's Factory interface from three providers, one per
 * constructor argument. The providers are stored at construction and only queried inside get, so
 * each get call pulls current values from all three and constructs a new model.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepUploadModel_Factory implements Factory<DepUploadModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DepUploadModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DepUploadModel get() {
    // Provider order must match the DepUploadModel constructor: repository manager, then Gson,
    // then Application.
    return new DepUploadModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut equal to calling the constructor with the same three providers.
   */
  public static DepUploadModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DepUploadModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
