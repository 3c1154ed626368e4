/*
 * Builds FindPwdModel for Dagger from three providers, one for each constructor argument, kept in
 * the same order the constructor takes them.
 */
package com.ixsafen.dznews.mvp.model.data.login;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPwdModel_Factory implements Factory<FindPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FindPwdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FindPwdModel get() {
    // Each call reads every provider again and returns a brand-new model, so this factory itself
    // keeps no instance between calls.
    return new FindPwdModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the three providers in the same order.
   */
  public static FindPwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FindPwdModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
