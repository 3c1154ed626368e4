/*
 * Dagger members injector for TabMixHomeFragment. It keeps a Provider of TabMixHomePresenter and,
 * on each injectMembers call, takes one presenter from it and passes it to the base fragment's
 * injectMPresenter, which sets the presenter field used by the fragment.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabMixHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabMixHomeFragment_MembersInjector implements MembersInjector<TabMixHomeFragment> {
  private final Provider<TabMixHomePresenter> mPresenterProvider;

  public TabMixHomeFragment_MembersInjector(Provider<TabMixHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabMixHomeFragment> create(
      Provider<TabMixHomePresenter> mPresenterProvider) {
    return new TabMixHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabMixHomeFragment instance) {
    // get() runs once per injection, so the provider's own scoping decides whether presenters are
    // shared.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
