/*
 * Puts the presenter into a TabLeftHomeFragment. It takes one value from the held provider on each
 * injectMembers call and passes it to the base fragment's presenter injector.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabLeftHomeFragment_MembersInjector implements MembersInjector<TabLeftHomeFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public TabLeftHomeFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabLeftHomeFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new TabLeftHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabLeftHomeFragment instance) {
    // Each call asks the provider again, so whether the same presenter is shared depends on the
    // provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
