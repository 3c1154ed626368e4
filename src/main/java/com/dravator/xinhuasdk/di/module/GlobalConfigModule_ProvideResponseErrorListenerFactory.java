package com.dravator.xinhuasdk.di.module;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the app's error listener, or one that does nothing.
 */
public final class GlobalConfigModule_ProvideResponseErrorListenerFactory implements Factory<ResponseErrorListener> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideResponseErrorListenerFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ResponseErrorListener get() {
    return Preconditions.checkNotNull(
        module.provideResponseErrorListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideResponseErrorListenerFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideResponseErrorListenerFactory(module);
  }

  public static ResponseErrorListener proxyProvideResponseErrorListener(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.provideResponseErrorListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
