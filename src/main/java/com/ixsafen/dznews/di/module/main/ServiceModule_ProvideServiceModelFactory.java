/*
 * Yields ServiceContract.Model for ServiceModule by getting a ServiceModel from the stored
 * provider, passing it to provideServiceModel and rejecting null. create builds the factory; the
 * static proxy repeats the call on a given module and model.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.ServiceContract;
import com.ixsafen.dznews.mvp.model.data.main.ServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideServiceModelFactory implements Factory<ServiceContract.Model> {
  private final ServiceModule module;

  private final Provider<ServiceModel> modelProvider;

  public ServiceModule_ProvideServiceModelFactory(
      ServiceModule module, Provider<ServiceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServiceContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideServiceModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideServiceModelFactory create(
      ServiceModule module, Provider<ServiceModel> modelProvider) {
    return new ServiceModule_ProvideServiceModelFactory(module, modelProvider);
  }

  /**
   * Bypasses any provider; since provideServiceModel returns its argument, passing a null model
   * throws NullPointerException with the message below.
   */
  public static ServiceContract.Model proxyProvideServiceModel(ServiceModule instance, ServiceModel model) {
    return Preconditions.checkNotNull(
        instance.provideServiceModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
