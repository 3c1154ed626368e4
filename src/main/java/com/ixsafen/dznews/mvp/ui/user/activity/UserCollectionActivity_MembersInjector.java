/*
 * Supplies UserCollectionActivity with its presenter: each injectMembers call takes one presenter
 * from the provider and hands it to HBaseActivity_MembersInjector.injectMPresenter, which sets the
 * base activity's field.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.UserCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class UserCollectionActivity_MembersInjector
    implements MembersInjector<UserCollectionActivity> {
  private final Provider<UserCollectionPresenter> mPresenterProvider;

  public UserCollectionActivity_MembersInjector(
      Provider<UserCollectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCollectionActivity> create(
      Provider<UserCollectionPresenter> mPresenterProvider) {
    return new UserCollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCollectionActivity instance) {
    // The presenter comes from mPresenterProvider.get() each time the activity is injected.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
