/*
 * Dagger members injector for TabMediaFragment. It keeps a Provider of MediaPresenter and, on each
 * injectMembers call, takes one presenter from it and passes it to the base fragment's
 * injectMPresenter, which sets the fragment's presenter field.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.MediaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabMediaFragment_MembersInjector implements MembersInjector<TabMediaFragment> {
  private final Provider<MediaPresenter> mPresenterProvider;

  public TabMediaFragment_MembersInjector(Provider<MediaPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabMediaFragment> create(
      Provider<MediaPresenter> mPresenterProvider) {
    return new TabMediaFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabMediaFragment instance) {
    // Calls get() once per injection, so the provider's own scoping decides whether instances are
    // shared.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
