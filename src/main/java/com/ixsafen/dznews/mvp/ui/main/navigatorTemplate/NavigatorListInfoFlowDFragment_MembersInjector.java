/*
 * Supplies NavigatorListInfoFlowDFragment with its presenter. It keeps the provider given to the
 * constructor or to create. Each injectMembers call takes one presenter from that provider and
 * passes it, with the fragment, to HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListInfoFlowDFragment_MembersInjector implements MembersInjector<NavigatorListInfoFlowDFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorListInfoFlowDFragment_MembersInjector(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListInfoFlowDFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorListInfoFlowDFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorListInfoFlowDFragment instance) {
    // Calls get() once per injection, so whether fragments share a presenter depends on the
    // provider.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
