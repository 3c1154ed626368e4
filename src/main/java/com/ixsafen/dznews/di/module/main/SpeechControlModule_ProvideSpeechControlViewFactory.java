/*
 * Exposes the SpeechControlContract.View stored in a SpeechControlModule as a Dagger Factory. The
 * graph can request it through get(), or code that already holds the module can use the static
 * proxy.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.SpeechControlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeechControlModule_ProvideSpeechControlViewFactory implements Factory<SpeechControlContract.View> {
  private final SpeechControlModule module;

  public SpeechControlModule_ProvideSpeechControlViewFactory(SpeechControlModule module) {
    this.module = module;
  }

  @Override
  public SpeechControlContract.View get() {
    // If the module was built around a null view, this throws a NullPointerException instead of
    // handing null to whatever injects the view.
    return Preconditions.checkNotNull(module.provideSpeechControlView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SpeechControlModule_ProvideSpeechControlViewFactory create(SpeechControlModule module) {
    return new SpeechControlModule_ProvideSpeechControlViewFactory(module);
  }

  public static SpeechControlContract.View proxyProvideSpeechControlView(SpeechControlModule instance) {
    return Preconditions.checkNotNull(instance.provideSpeechControlView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
