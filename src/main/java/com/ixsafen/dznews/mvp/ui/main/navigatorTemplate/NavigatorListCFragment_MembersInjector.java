package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a NavigatorListCFragment.
 */
public final class NavigatorListCFragment_MembersInjector
    implements MembersInjector<NavigatorListCFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorListCFragment_MembersInjector(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListCFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorListCFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorListCFragment instance) {
    // Each injection takes a new get() from the provider and hands it to the base fragment's
    // injector.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
