/*
 * Injects the fragment's presenter. injectMembers takes an instance from the held provider and
 * stores it in the fragment's mPresenter field through the base fragment's injector helper.
 */
package com.dravator.live.fragment;

import com.dravator.live.presenter.NoahLiveListPresenter;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoahLiveListFragment_MembersInjector implements MembersInjector<NoahLiveListFragment> {
  private final Provider<NoahLiveListPresenter> mPresenterProvider;

  public NoahLiveListFragment_MembersInjector(Provider<NoahLiveListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoahLiveListFragment> create(
      Provider<NoahLiveListPresenter> mPresenterProvider) {
    return new NoahLiveListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoahLiveListFragment instance) {
    // Calls get() once per injection; whether that yields a new presenter or a shared one depends
    // on how the provider is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
