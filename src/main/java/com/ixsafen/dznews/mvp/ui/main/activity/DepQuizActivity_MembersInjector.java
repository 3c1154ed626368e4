/*
 * Injects DepQuizActivity's presenter. It keeps the DepQuizPresenter provider and, on
 * injectMembers, takes an instance from it and assigns it through the base activity's injector.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.DepQuizPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepQuizActivity_MembersInjector implements MembersInjector<DepQuizActivity> {
  private final Provider<DepQuizPresenter> mPresenterProvider;

  public DepQuizActivity_MembersInjector(Provider<DepQuizPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepQuizActivity> create(
      Provider<DepQuizPresenter> mPresenterProvider) {
    return new DepQuizActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepQuizActivity instance) {
    // get() runs on each injection; whether it returns a shared instance depends on the provider's
    // scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
