/*
 * Supplies FindPwdActivity with its presenter. injectMembers takes one from the provider and
 * stores it through the base activity's injector, so mPresenter is set only after injection runs.
 */
package com.ixsafen.dznews.mvp.ui.login;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.login.FindPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPwdActivity_MembersInjector implements MembersInjector<FindPwdActivity> {
  private final Provider<FindPwdPresenter> mPresenterProvider;

  public FindPwdActivity_MembersInjector(Provider<FindPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindPwdActivity> create(Provider<FindPwdPresenter> mPresenterProvider) {
    return new FindPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindPwdActivity instance) {
    // Calls get on every injection, so the presenter's lifetime follows the provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
