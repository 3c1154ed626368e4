package com.ixsafen.dznews.mvp.ui.user.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in only the presenter, through the base activity's injector.
 */
public final class ModifyUserNameActivity_MembersInjector
    implements MembersInjector<ModifyUserNameActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public ModifyUserNameActivity_MembersInjector(
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyUserNameActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new ModifyUserNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override public void injectMembers(ModifyUserNameActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
