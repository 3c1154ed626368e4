/*
 * Supplies this fragment's presenter. The constructor or create stores a Provider, and each
 * injectMembers call takes one presenter from it and hands it to the base fragment's injector,
 * which sets the inherited mPresenter field.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.LiveDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramMenuFragment_MembersInjector implements MembersInjector<ProgramMenuFragment> {
  private final Provider<LiveDetailPresenter> mPresenterProvider;

  public ProgramMenuFragment_MembersInjector(Provider<LiveDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProgramMenuFragment> create(
      Provider<LiveDetailPresenter> mPresenterProvider) {
    return new ProgramMenuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProgramMenuFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
