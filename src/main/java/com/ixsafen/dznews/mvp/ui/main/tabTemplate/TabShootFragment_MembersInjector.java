/*
 * Dagger members injector for TabShootFragment. It holds an UploadContentPresenter provider.
 * injectMembers pulls a presenter from that provider and passes it to the base fragment's
 * injector, which stores it in the fragment's presenter field.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabShootFragment_MembersInjector implements MembersInjector<TabShootFragment> {
  private final Provider<UploadContentPresenter> mPresenterProvider;

  public TabShootFragment_MembersInjector(
      Provider<UploadContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabShootFragment> create(
      Provider<UploadContentPresenter> mPresenterProvider) {
    return new TabShootFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabShootFragment instance) {
    // The provider is asked on every call, so each fragment receives whatever instance the
    // provider's scope returns.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
