/*
 * Dagger member injector for NavigatorListFragment, reached through the component built in its
 * setupFragmentComponent. injectMembers pulls a NavigatorListPresenter from the stored provider
 * and passes it to the base fragment injector's injectMPresenter helper.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListFragment_MembersInjector implements MembersInjector<NavigatorListFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorListFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListFragment> create(Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorListFragment_MembersInjector(mPresenterProvider);
     }

     @Override
     public void injectMembers(NavigatorListFragment instance) {
    // The provider is queried on every call, not once in the constructor.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
     }

}
