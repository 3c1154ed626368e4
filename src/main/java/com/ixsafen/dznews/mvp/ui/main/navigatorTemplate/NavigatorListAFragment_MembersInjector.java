/*
 * Dagger members injector for NavigatorListAFragment. injectMembers takes one presenter from the
 * provider and stores it through the base fragment's injector; create is the static factory the
 * generated component uses. Whether each call yields a new presenter depends on the provider's
 * scope.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListAFragment_MembersInjector implements MembersInjector<NavigatorListAFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorListAFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListAFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorListAFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorListAFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
