/*
 * Returns the ServiceContract.View stored in a ServiceModule and throws NullPointerException if it
 * is null; create and the static proxy give the same checked read.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.ServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideServiceViewFactory implements Factory<ServiceContract.View> {
  /**
   * The only state: each get goes back to this module, so the result is whatever view it was
   * constructed with.
   */
  private final ServiceModule module;

  public ServiceModule_ProvideServiceViewFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ServiceContract.View get() {
    return Preconditions.checkNotNull(
        module.provideServiceView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideServiceViewFactory create(ServiceModule module) {
    return new ServiceModule_ProvideServiceViewFactory(module);
  }

  public static ServiceContract.View proxyProvideServiceView(ServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideServiceView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
