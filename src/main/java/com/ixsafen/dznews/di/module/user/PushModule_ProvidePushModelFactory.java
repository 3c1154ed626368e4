/*
 * Produces the push Model for injection. get() takes a PushModel from the provider, passes it to
 * PushModule.providePushModel and returns the result. create() builds the factory, and
 * proxyProvidePushModel makes the same call and null check on a module and model passed in
 * directly.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.PushContract;
import com.ixsafen.dznews.mvp.model.data.user.PushModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvidePushModelFactory implements Factory<PushContract.Model> {
  private final PushModule module;

  private final Provider<PushModel> modelProvider;

  public PushModule_ProvidePushModelFactory(PushModule module,
      Provider<PushModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PushContract.Model get() {
    // The provider is asked on every call. A null from the module throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.providePushModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PushModule_ProvidePushModelFactory create(PushModule module,
      Provider<PushModel> modelProvider) {
    return new PushModule_ProvidePushModelFactory(module, modelProvider);
  }

  public static PushContract.Model proxyProvidePushModel(PushModule instance, PushModel model) {
    return Preconditions.checkNotNull(instance.providePushModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
