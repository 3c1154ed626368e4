/*
 * Produces the MySubscriptionContract.Model binding by taking a MySubscriptionModel from
 * modelProvider and passing it through MySubscriptionModule.provideMySubscriptionModel, which
 * hands it straight back. get() repeats both steps on each call and refuses a null result. The
 * static proxy skips the provider and applies the module call and null check to a model the caller
 * supplies.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.MySubscriptionContract;
import com.ixsafen.dznews.mvp.model.data.main.MySubscriptionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MySubscriptionModule_ProvideMySubscriptionModelFactory
    implements Factory<MySubscriptionContract.Model> {
  private final MySubscriptionModule module;

  private final Provider<MySubscriptionModel> modelProvider;

  public MySubscriptionModule_ProvideMySubscriptionModelFactory(
      MySubscriptionModule module, Provider<MySubscriptionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MySubscriptionContract.Model get() {
    // The provider is read before the module call on every get(); a null result raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMySubscriptionModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MySubscriptionModule_ProvideMySubscriptionModelFactory create(
      MySubscriptionModule module, Provider<MySubscriptionModel> modelProvider) {
    return new MySubscriptionModule_ProvideMySubscriptionModelFactory(module, modelProvider);
  }

  public static MySubscriptionContract.Model proxyProvideMySubscriptionModel(
      MySubscriptionModule instance, MySubscriptionModel model) {
    return Preconditions.checkNotNull(
        instance.provideMySubscriptionModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
