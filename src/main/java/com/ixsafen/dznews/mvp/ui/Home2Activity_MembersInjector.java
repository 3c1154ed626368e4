/*
 * Supplies a Home2Activity with its HomePresenter: create wraps a presenter provider, and
 * injectMembers asks that provider for a presenter and hands it to the base activity's mPresenter
 * injector.
 */
package com.ixsafen.dznews.mvp.ui;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Home2Activity_MembersInjector implements MembersInjector<Home2Activity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public Home2Activity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Home2Activity> create(Provider<HomePresenter> mPresenterProvider) {
    return new Home2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Home2Activity instance) {
    // The provider is queried on every call, so each injected activity gets whatever instance the
    // provider returns at that moment.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
