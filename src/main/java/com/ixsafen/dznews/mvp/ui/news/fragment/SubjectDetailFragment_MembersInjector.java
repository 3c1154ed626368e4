/*
 * Dagger members injector for SubjectDetailFragment: it holds a presenter provider and, in
 * injectMembers, takes a presenter from the provider and passes it to the base fragment's
 * injector, which sets mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.SubjectDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectDetailFragment_MembersInjector implements MembersInjector<SubjectDetailFragment> {
  private final Provider<SubjectDetailPresenter> mPresenterProvider;

  public SubjectDetailFragment_MembersInjector(Provider<SubjectDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubjectDetailFragment> create(
      Provider<SubjectDetailPresenter> mPresenterProvider) {
    return new SubjectDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubjectDetailFragment instance) {
    // Only the presenter is injected; all other fields are set by the fragment itself.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
