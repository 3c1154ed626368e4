/*
 * Dagger members injector that gives NavigatorListBlockMoreOpenFragment its presenter: each
 * injectMembers call takes a NavigatorListPresenter from the provider and passes it to the base
 * fragment's injector.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListBlockMoreOpenFragment_MembersInjector
    implements MembersInjector<NavigatorListBlockMoreOpenFragment> {
  /**
   * Queried once for every injection.
   */
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorListBlockMoreOpenFragment_MembersInjector(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListBlockMoreOpenFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorListBlockMoreOpenFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorListBlockMoreOpenFragment instance) {
    // The presenter is the only member set here.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
