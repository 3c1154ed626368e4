/*
 * Supplies a UserInfoContract.Model in two steps: it takes a UserInfoModel from its provider, then
 * hands it to the module's provide method. A null result is rejected through
 * Preconditions.checkNotNull. get() does this on each call, and the static proxy does the same
 * with a module and model passed in directly.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.data.user.UserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModule_ProvideUserInfoModelFactory implements Factory<UserInfoContract.Model> {
  private final UserInfoModule module;

  /**
   * Queried once per get(); whether each call yields the same UserInfoModel depends on how this
   * provider is scoped.
   */
  private final Provider<UserInfoModel> modelProvider;

  public UserInfoModule_ProvideUserInfoModelFactory(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideUserInfoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInfoModule_ProvideUserInfoModelFactory create(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    return new UserInfoModule_ProvideUserInfoModelFactory(module, modelProvider);
  }

  public static UserInfoContract.Model proxyProvideUserInfoModel(UserInfoModule instance,
      UserInfoModel model) {
    return Preconditions.checkNotNull(
        instance.provideUserInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
