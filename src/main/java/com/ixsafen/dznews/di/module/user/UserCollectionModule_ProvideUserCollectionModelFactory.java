/*
 * Produces the user collection Model for injection. get() pulls a UserCollectionModel from the
 * provider, runs it through UserCollectionModule.provideUserCollectionModel and returns the
 * result. create() builds the factory from a module and provider, and
 * proxyProvideUserCollectionModel applies the same binding and null check to a module and model
 * the caller already has.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.UserCollectionContract;
import com.ixsafen.dznews.mvp.model.data.user.UserCollectionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCollectionModule_ProvideUserCollectionModelFactory implements Factory<UserCollectionContract.Model> {
  private final UserCollectionModule module;

  private final Provider<UserCollectionModel> modelProvider;

  public UserCollectionModule_ProvideUserCollectionModelFactory(UserCollectionModule module,
      Provider<UserCollectionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserCollectionContract.Model get() {
    // The provider is asked on every call, so whether the model is reused depends on that
    // provider. A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideUserCollectionModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserCollectionModule_ProvideUserCollectionModelFactory create(
      UserCollectionModule module, Provider<UserCollectionModel> modelProvider) {
    return new UserCollectionModule_ProvideUserCollectionModelFactory(module, modelProvider);
  }

  public static UserCollectionContract.Model proxyProvideUserCollectionModel(
      UserCollectionModule instance, UserCollectionModel model) {
    // Gives the same result and null check as get(), but takes the model straight from the caller
    // instead of a provider.
    return Preconditions.checkNotNull(instance.provideUserCollectionModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
