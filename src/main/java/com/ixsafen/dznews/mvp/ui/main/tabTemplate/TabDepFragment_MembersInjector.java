/*
 * Injects TabDepFragment's presenter: it holds a Provider, asks it for a TabDepPresenter on each
 * injectMembers call and passes that presenter to the base fragment's injector.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabDepPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabDepFragment_MembersInjector
    implements MembersInjector<TabDepFragment> {
  private final Provider<TabDepPresenter> mPresenterProvider;

  public TabDepFragment_MembersInjector(Provider<TabDepPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabDepFragment> create(
      Provider<TabDepPresenter> mPresenterProvider) {
    return new TabDepFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabDepFragment instance) {
    // A presenter is fetched at each injection, and the fragment's mPresenter field is set from
    // it.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
