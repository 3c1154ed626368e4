/*
 * Injects the presenter into SubjectDetailBFragment: each injectMembers call takes one instance
 * from the provider and hands it to the base fragment's injector, which sets mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.SubjectDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectDetailBFragment_MembersInjector implements MembersInjector<SubjectDetailBFragment> {
  private final Provider<SubjectDetailPresenter> mPresenterProvider;

  public SubjectDetailBFragment_MembersInjector(Provider<SubjectDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubjectDetailBFragment> create(Provider<SubjectDetailPresenter> mPresenterProvider) {
    return new SubjectDetailBFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubjectDetailBFragment instance) {
    // A fresh get() runs on every call; whether instances are shared depends on the provider's
    // scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
