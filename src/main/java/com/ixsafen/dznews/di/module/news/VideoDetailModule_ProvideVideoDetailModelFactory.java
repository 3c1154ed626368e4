/*
 * Dagger Factory for VideoDetailContract.Model. get() fetches a VideoDetailModel from the stored
 * provider, passes it to the module's provideVideoDetailModel, and throws if the result is null.
 * create builds the factory from a module and a provider. The static proxy runs the same module
 * call on a model the caller supplies.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.VideoDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.VideoDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoDetailModule_ProvideVideoDetailModelFactory implements Factory<VideoDetailContract.Model> {
  private final VideoDetailModule module;

  /**
   * Consulted anew on each get() call, so instance sharing depends on its scope.
   */
  private final Provider<VideoDetailModel> modelProvider;

  public VideoDetailModule_ProvideVideoDetailModelFactory(
      VideoDetailModule module, Provider<VideoDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoDetailContract.Model get() {
    // The module returns its argument, so the provider's instance is what callers receive, typed
    // as the contract.
    return Preconditions.checkNotNull(
        module.provideVideoDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoDetailModule_ProvideVideoDetailModelFactory create(
      VideoDetailModule module, Provider<VideoDetailModel> modelProvider) {
    return new VideoDetailModule_ProvideVideoDetailModelFactory(module, modelProvider);
  }

  /**
   * Bypasses the provider and null-checks the module's handling of the given model.
   */
  public static VideoDetailContract.Model proxyProvideVideoDetailModel(
      VideoDetailModule instance, VideoDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideVideoDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
