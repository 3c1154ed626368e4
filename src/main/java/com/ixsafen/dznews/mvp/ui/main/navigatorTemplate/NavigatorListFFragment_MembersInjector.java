/*
 * Dagger member injector for NavigatorListFFragment: create wraps a presenter provider, and
 * injectMembers asks that provider for a NavigatorListFPresenter and hands it to the base fragment
 * injector's injectMPresenter helper.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListFPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListFFragment_MembersInjector implements MembersInjector<NavigatorListFFragment> {
  private final Provider<NavigatorListFPresenter> mPresenterProvider;

  public NavigatorListFFragment_MembersInjector(Provider<NavigatorListFPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListFFragment> create(Provider<NavigatorListFPresenter> mPresenterProvider) {
    return new NavigatorListFFragment_MembersInjector(mPresenterProvider);
     }

     @Override
     public void injectMembers(NavigatorListFFragment instance) {
    // get() runs on each injection, so each fragment receives whatever instance the provider
    // yields at that moment.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
     }

}
