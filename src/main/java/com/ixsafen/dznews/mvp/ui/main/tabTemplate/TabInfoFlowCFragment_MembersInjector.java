/*
 * Sets a fragment's presenter: each injectMembers call takes a presenter from the provider and
 * hands it to the base fragment's injector, which sets mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabInfoFlowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabInfoFlowCFragment_MembersInjector implements MembersInjector<TabInfoFlowCFragment> {
  private final Provider<TabInfoFlowPresenter> mPresenterProvider;

  public TabInfoFlowCFragment_MembersInjector(Provider<TabInfoFlowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabInfoFlowCFragment> create(
      Provider<TabInfoFlowPresenter> mPresenterProvider) {
    return new TabInfoFlowCFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabInfoFlowCFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
