/*
 * Supplies NavigatorListScrollFragment with its presenter. The provider passed to the constructor
 * or to create is stored, and each injectMembers call takes one presenter from it and hands it,
 * with the fragment, to HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListScrollFragment_MembersInjector implements MembersInjector<NavigatorListScrollFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorListScrollFragment_MembersInjector(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListScrollFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorListScrollFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorListScrollFragment instance) {
    // get() runs on every injection, so the provider's scope decides whether fragments share a
    // presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
