/*
 * Supplies the fragment's presenter: the component creates this with a presenter provider, and
 * each injectMembers call takes a presenter from it and stores it through the base fragment's
 * setter.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabInfoFlowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabInfoFlowBFragment_MembersInjector implements
    MembersInjector<TabInfoFlowBFragment> {
  private final Provider<TabInfoFlowPresenter> mPresenterProvider;

  public TabInfoFlowBFragment_MembersInjector(
      Provider<TabInfoFlowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabInfoFlowBFragment> create(
      Provider<TabInfoFlowPresenter> mPresenterProvider) {
    return new TabInfoFlowBFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabInfoFlowBFragment instance) {
    // A fresh get runs per injection, so scoping decides whether fragments share one presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
