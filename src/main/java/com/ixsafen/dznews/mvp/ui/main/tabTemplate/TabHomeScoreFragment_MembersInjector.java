/*
 * Supplies a TabHomeScoreFragment with its presenter. The Dagger component passes in a provider of
 * TabHomeScorePresenter through create or the constructor. injectMembers then takes one presenter
 * from that provider on each call and hands it to the base-fragment injector, which assigns it to
 * the fragment's mPresenter field.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabHomeScorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabHomeScoreFragment_MembersInjector implements MembersInjector<TabHomeScoreFragment> {
  /**
   * Queried once per injectMembers call, never at construction.
   */
  private final Provider<TabHomeScorePresenter> mPresenterProvider;

  public TabHomeScoreFragment_MembersInjector(Provider<TabHomeScorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabHomeScoreFragment> create(
      Provider<TabHomeScorePresenter> mPresenterProvider) {
    return new TabHomeScoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabHomeScoreFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
