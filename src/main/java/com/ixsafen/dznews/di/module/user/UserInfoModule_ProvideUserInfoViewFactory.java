/*
 * Supplies the UserInfoContract.View from a UserInfoModule. get() calls the module's provide
 * method each time, and checkNotNull turns a null view into a NullPointerException with the quoted
 * message.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideUserInfoViewFactory implements Factory<UserInfoContract.View> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideUserInfoViewFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInfoModule_ProvideUserInfoViewFactory create(UserInfoModule module) {
    return new UserInfoModule_ProvideUserInfoViewFactory(module);
  }

  /**
   * Same lookup and null check as get(), but on a module instance given by the caller instead of
   * the stored one.
   */
  public static UserInfoContract.View proxyProvideUserInfoView(UserInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
