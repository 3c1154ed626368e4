/*
 * Dagger member injector for NavigatorListInfoFlowAFragment, reached through the component that
 * fragment builds in setupFragmentComponent. It keeps a NavigatorListPresenter provider and, on
 * injectMembers, passes the provider's current instance to the base fragment injector's
 * injectMPresenter helper.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListInfoFlowAFragment_MembersInjector implements MembersInjector<NavigatorListInfoFlowAFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorListInfoFlowAFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListInfoFlowAFragment> create(Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorListInfoFlowAFragment_MembersInjector(mPresenterProvider);
     }

     @Override
     public void injectMembers(NavigatorListInfoFlowAFragment instance) {
    // This is the same presenter type as in NavigatorListFragment's injector, since both fragments
    // build DaggerNavigatorListComponent.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
     }

}
