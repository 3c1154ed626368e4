/*
 * Supplies the UserCollectionContract.View held by a UserCollectionModule. Both get() and the
 * static proxy call the module's provide method and pass the result through
 * Preconditions.checkNotNull. A null view therefore fails at injection time with a
 * NullPointerException carrying the quoted message, rather than later when it is used.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.UserCollectionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserCollectionModule_ProvideUserCollectionViewFactory implements Factory<UserCollectionContract.View> {
  /**
   * Module whose provide method runs on every get(); this factory caches nothing, so each call
   * asks the module again.
   */
  private final UserCollectionModule module;

  public UserCollectionModule_ProvideUserCollectionViewFactory(UserCollectionModule module) {
    this.module = module;
  }

  @Override
  public UserCollectionContract.View get() {
    return Preconditions.checkNotNull(
        module.provideUserCollectionView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserCollectionModule_ProvideUserCollectionViewFactory create(UserCollectionModule module) {
    return new UserCollectionModule_ProvideUserCollectionViewFactory(module);
  }

  public static UserCollectionContract.View proxyProvideUserCollectionView(UserCollectionModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserCollectionView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
