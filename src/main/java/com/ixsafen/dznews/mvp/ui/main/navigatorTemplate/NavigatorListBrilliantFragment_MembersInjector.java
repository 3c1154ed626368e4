/*
 * Dagger members injector for NavigatorListBrilliantFragment: injectMembers takes a presenter from
 * the provider and passes it to the base fragment's injector, which is the only member set here.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListBrilliantFragment_MembersInjector
    implements MembersInjector<NavigatorListBrilliantFragment> {
  /**
   * Source of the presenter, queried on every injection.
   */
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorListBrilliantFragment_MembersInjector(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Wraps the provider in a new injector.
   */
  public static MembersInjector<NavigatorListBrilliantFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorListBrilliantFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorListBrilliantFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
