/*
 * Creates SpeechControlModel instances on request. The three providers are captured once at
 * construction and queried on each get call. Their values go into the model constructor as
 * repository manager, Gson, Application.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeechControlModel_Factory implements Factory<SpeechControlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SpeechControlModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call asks all three providers again and returns a new model; this class holds no
   * instance.
   */
  @Override
  public SpeechControlModel get() {
    return new SpeechControlModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut to the constructor, providers in the same order.
   */
  public static SpeechControlModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SpeechControlModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
