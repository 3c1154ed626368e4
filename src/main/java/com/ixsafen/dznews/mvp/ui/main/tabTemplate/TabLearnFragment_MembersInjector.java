/*
 * Injects the presenter into TabLearnFragment for Dagger: create wraps a presenter provider, and
 * each injectMembers call takes one presenter from it and stores it through the base fragment's
 * injector.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.LearnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabLearnFragment_MembersInjector implements MembersInjector<TabLearnFragment> {
  private final Provider<LearnPresenter> mPresenterProvider;

  public TabLearnFragment_MembersInjector(Provider<LearnPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabLearnFragment> create(Provider<LearnPresenter> mPresenterProvider) {
    return new TabLearnFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabLearnFragment instance) {
    // A new provider lookup happens on every call, so whether fragments share a presenter depends
    // on the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
