/*
 * Dagger members injector for TabMyFragment: it holds a UserInfoPresenter provider and, on each
 * injectMembers call, takes a presenter from it and stores it through the base fragment's injector
 * into the fragment's mPresenter field.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabMyFragment_MembersInjector implements MembersInjector<TabMyFragment> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public TabMyFragment_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabMyFragment> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new TabMyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabMyFragment instance) {
    // The provider is asked once for each injected instance.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
