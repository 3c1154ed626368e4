/*
 * Puts a presenter into a NavigatorVideoFragment. The provider is kept from construction, and each
 * injectMembers call asks it for a presenter and passes that to the base-fragment injector, which
 * sets mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorVideoFragment_MembersInjector implements MembersInjector<NavigatorVideoFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorVideoFragment_MembersInjector(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorVideoFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorVideoFragment instance) {
    // Runs after the fragment exists, so mPresenter is null until this call.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
