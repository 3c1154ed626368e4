/*
 * Dagger Factory that exposes the view stored in a VideoDetailModule. Both get() and the static
 * proxy call provideVideoDetailView and reject a null result.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.VideoDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoDetailModule_ProvideVideoDetailViewFactory implements Factory<VideoDetailContract.View> {
  private final VideoDetailModule module;

  public VideoDetailModule_ProvideVideoDetailViewFactory(VideoDetailModule module) {
    this.module = module;
  }

  @Override
  public VideoDetailContract.View get() {
    // Returns the constructor-supplied view and throws NullPointerException with this message if
    // it is null.
    return Preconditions.checkNotNull(module.provideVideoDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoDetailModule_ProvideVideoDetailViewFactory create(VideoDetailModule module) {
    // Stores the module only; the view is read later, inside get().
    return new VideoDetailModule_ProvideVideoDetailViewFactory(module);
  }

  public static VideoDetailContract.View proxyProvideVideoDetailView(VideoDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideVideoDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
