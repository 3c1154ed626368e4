/*
 * Dagger members injector for NavigatorListBFragment. injectMembers pulls a presenter from
 * mPresenterProvider and stores it through the base fragment's injector, and create is the static
 * factory used by the generated component. How often the provider creates a new presenter depends
 * on its scope.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListBFragment_MembersInjector
    implements MembersInjector<NavigatorListBFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorListBFragment_MembersInjector(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListBFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorListBFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorListBFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
