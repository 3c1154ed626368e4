/*
 * Dagger member injector for WapDetailActivity: it keeps a presenter provider and, on
 * injectMembers, takes a presenter from it and stores it through the base activity's injector.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.WapDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WapDetailActivity_MembersInjector implements MembersInjector<WapDetailActivity> {
  private final Provider<WapDetailPresenter> mPresenterProvider;

  public WapDetailActivity_MembersInjector(Provider<WapDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WapDetailActivity> create(
      Provider<WapDetailPresenter> mPresenterProvider) {
    return new WapDetailActivity_MembersInjector(mPresenterProvider);
}

  @Override
  public void injectMembers(WapDetailActivity instance) {
    // get() is called on each injection, so whether the presenter is shared depends on the
    // provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
