/*
 * Passes the Application from its provider to provideRxErrorHandler, which binds it with the app's
 * ResponseErrorListener, and rejects a null handler. It depends on nothing but the Application, so
 * getting the error handler never builds Gson or Retrofit.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the RxErrorHandler around the app's error listener.
 */
public final class GlobalConfigModule_ProvideRxErrorHandlerFactory implements Factory<RxErrorHandler> {
  private final GlobalConfigModule module;

  private final Provider<Application> applicationProvider;

  public GlobalConfigModule_ProvideRxErrorHandlerFactory(
      GlobalConfigModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RxErrorHandler get() {
    // In the component this is the same Application provider that Gson uses, so both get the one
    // Application.
    return Preconditions.checkNotNull(
        module.provideRxErrorHandler(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideRxErrorHandlerFactory create(
      GlobalConfigModule module, Provider<Application> applicationProvider) {
    return new GlobalConfigModule_ProvideRxErrorHandlerFactory(module, applicationProvider);
  }

  /**
   * For a caller that already holds the module and the Application; it applies the same null check
   * as get().
   */
  public static RxErrorHandler proxyProvideRxErrorHandler(
      GlobalConfigModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideRxErrorHandler(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
