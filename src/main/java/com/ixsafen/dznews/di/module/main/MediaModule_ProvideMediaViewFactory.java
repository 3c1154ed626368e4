/*
 * Supplies the view held by a MediaModule as the MediaContract.View binding, reading it from the
 * module on each call and failing on null.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.MediaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_ProvideMediaViewFactory implements Factory<MediaContract.View> {
  private final MediaModule module;

  public MediaModule_ProvideMediaViewFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public MediaContract.View get() {
    // A null view stored in the module makes this throw NullPointerException rather than return
    // null.
    return Preconditions.checkNotNull(
        module.provideMediaView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MediaModule_ProvideMediaViewFactory create(MediaModule module) {
    return new MediaModule_ProvideMediaViewFactory(module);
  }

  public static MediaContract.View proxyProvideMediaView(MediaModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMediaView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
