/*
 * Supplies a TabInfoFlowAFragment with its presenter. The Dagger component passes in a provider of
 * TabInfoFlowPresenter through create or the constructor. injectMembers then takes one presenter
 * from that provider on each call and hands it to the base-fragment injector, which assigns it to
 * the fragment's mPresenter field.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabInfoFlowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabInfoFlowAFragment_MembersInjector implements MembersInjector<TabInfoFlowAFragment> {
  /**
   * Queried once per injectMembers call, never at construction.
   */
  private final Provider<TabInfoFlowPresenter> mPresenterProvider;

  public TabInfoFlowAFragment_MembersInjector(Provider<TabInfoFlowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabInfoFlowAFragment> create(
      Provider<TabInfoFlowPresenter> mPresenterProvider) {
    return new TabInfoFlowAFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabInfoFlowAFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
