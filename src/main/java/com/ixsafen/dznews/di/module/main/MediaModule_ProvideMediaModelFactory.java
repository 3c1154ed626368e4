/*
 * Turns a MediaModel from modelProvider into the MediaContract.Model binding by passing it through
 * MediaModule.provideMediaModel, which returns it as is. get() reads the provider and checks the
 * module's result for null on every call. The static proxy runs the same module call and check on
 * a model supplied directly.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.MediaContract;
import com.ixsafen.dznews.mvp.model.data.main.MediaModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideMediaModelFactory implements Factory<MediaContract.Model> {
  private final MediaModule module;

  private final Provider<MediaModel> modelProvider;

  public MediaModule_ProvideMediaModelFactory(MediaModule module, Provider<MediaModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MediaContract.Model get() {
    // Whether repeated calls return one shared model depends on the scope of modelProvider, which
    // is asked each time.
    return Preconditions.checkNotNull(
        module.provideMediaModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MediaModule_ProvideMediaModelFactory create(
      MediaModule module, Provider<MediaModel> modelProvider) {
    return new MediaModule_ProvideMediaModelFactory(module, modelProvider);
  }

  public static MediaContract.Model proxyProvideMediaModel(MediaModule instance, MediaModel model) {
    return Preconditions.checkNotNull(
        instance.provideMediaModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
