/*
 * Gives SpeechControlFragment its presenter: each injectMembers call takes one
 * SpeechControlPresenter from the provider and stores it in the base fragment's mPresenter through
 * HBaseFragment_MembersInjector.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.SpeechControlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeechControlFragment_MembersInjector implements MembersInjector<SpeechControlFragment> {
  private final Provider<SpeechControlPresenter> mPresenterProvider;

  public SpeechControlFragment_MembersInjector(
      Provider<SpeechControlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpeechControlFragment> create(
      Provider<SpeechControlPresenter> mPresenterProvider) {
    return new SpeechControlFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpeechControlFragment instance) {
    // get() runs once per call, so whether fragments share a presenter depends on how the provider
    // is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
