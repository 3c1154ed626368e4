/*
 * Hands out the View held by a PushModule. Both get() and the static proxyProvidePushView call
 * providePushView and reject a null result.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.PushContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_ProvidePushViewFactory implements Factory<PushContract.View> {
  private final PushModule module;

  public PushModule_ProvidePushViewFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public PushContract.View get() {
    // Nothing is cached, so each request asks the module again; a null View throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePushView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PushModule_ProvidePushViewFactory create(PushModule module) {
    return new PushModule_ProvidePushViewFactory(module);
  }

  public static PushContract.View proxyProvidePushView(PushModule instance) {
    return Preconditions.checkNotNull(instance.providePushView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
