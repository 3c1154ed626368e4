/*
 * Injects a ModifyPwdActivity by asking the stored Provider for a UserInfoPresenter and passing it
 * to HBaseActivity_MembersInjector.injectMPresenter. The static create method and the constructor
 * only keep the provider. No presenter is obtained until injectMembers runs, and each call gets
 * one anew from the provider.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPwdActivity_MembersInjector implements MembersInjector<ModifyPwdActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public ModifyPwdActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPwdActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new ModifyPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPwdActivity instance) {
    HBaseActivity_MembersInjector.
            injectMPresenter(instance, mPresenterProvider.get());
  }
}
