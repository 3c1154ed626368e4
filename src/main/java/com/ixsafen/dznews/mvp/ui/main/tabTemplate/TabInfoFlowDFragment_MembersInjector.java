/*
 * Injects the presenter into TabInfoFlowDFragment for Dagger: create wraps a presenter provider,
 * and each injectMembers call takes one presenter from it and stores it through the base
 * fragment's injector.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabInfoFlowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabInfoFlowDFragment_MembersInjector implements MembersInjector<TabInfoFlowDFragment> {
  private final Provider<TabInfoFlowPresenter> mPresenterProvider;

  public TabInfoFlowDFragment_MembersInjector(Provider<TabInfoFlowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabInfoFlowDFragment> create(Provider<TabInfoFlowPresenter> mPresenterProvider) {
    return new TabInfoFlowDFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabInfoFlowDFragment instance) {
    // Each call asks the provider again, so whether two fragments share a presenter depends on the
    // provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
