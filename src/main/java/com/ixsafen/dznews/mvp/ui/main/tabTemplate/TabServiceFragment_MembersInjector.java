/*
 * Dagger members injector for TabServiceFragment. It holds a ServicePresenter provider.
 * injectMembers takes a presenter from that provider and hands it to the base fragment's injector,
 * which sets the fragment's presenter field.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.ServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabServiceFragment_MembersInjector
    implements MembersInjector<TabServiceFragment> {
  private final Provider<ServicePresenter> mPresenterProvider;

  public TabServiceFragment_MembersInjector(Provider<ServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabServiceFragment> create(
      Provider<ServicePresenter> mPresenterProvider) {
    return new TabServiceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabServiceFragment instance) {
    // The provider is queried on every call, so each injected fragment receives whatever instance
    // the provider's scope yields.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
