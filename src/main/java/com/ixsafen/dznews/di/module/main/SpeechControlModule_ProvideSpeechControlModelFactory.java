/*
 * Supplies SpeechControlContract.Model for SpeechControlModule: get draws a SpeechControlModel
 * from the stored provider, hands it to provideSpeechControlModel and checks that the result is
 * not null. create builds the factory, and the static proxy performs the same checked call with a
 * model the caller supplies.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.SpeechControlContract;
import com.ixsafen.dznews.mvp.model.data.main.SpeechControlModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeechControlModule_ProvideSpeechControlModelFactory
    implements Factory<SpeechControlContract.Model> {
  private final SpeechControlModule module;

  private final Provider<SpeechControlModel> modelProvider;

  public SpeechControlModule_ProvideSpeechControlModelFactory(
      SpeechControlModule module, Provider<SpeechControlModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SpeechControlContract.Model get() {
    // Because the module returns its argument unchanged, a NullPointerException here with the
    // message below means the provider gave null.
    return Preconditions.checkNotNull(
        module.provideSpeechControlModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SpeechControlModule_ProvideSpeechControlModelFactory create(
      SpeechControlModule module, Provider<SpeechControlModel> modelProvider) {
    return new SpeechControlModule_ProvideSpeechControlModelFactory(module, modelProvider);
  }

  /**
   * Usable without a factory or a provider, but it needs a non-null module instance, or the call
   * itself throws.
   */
  public static SpeechControlContract.Model proxyProvideSpeechControlModel(
      SpeechControlModule instance, SpeechControlModel model) {
    return Preconditions.checkNotNull(
        instance.provideSpeechControlModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
