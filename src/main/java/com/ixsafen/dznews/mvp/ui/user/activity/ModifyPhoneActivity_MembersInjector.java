/*
 * Injects a ModifyPhoneActivity by taking a UserInfoPresenter from the provider and handing it to
 * HBaseActivity_MembersInjector.injectMPresenter. The provider is only stored until injectMembers
 * runs, and each injection asks it again, so whether a new or a shared presenter comes back
 * depends on the provider.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPhoneActivity_MembersInjector implements MembersInjector<ModifyPhoneActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public ModifyPhoneActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPhoneActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new ModifyPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPhoneActivity instance) {
    HBaseActivity_MembersInjector.
            injectMPresenter(instance, mPresenterProvider.get());
  }
}
