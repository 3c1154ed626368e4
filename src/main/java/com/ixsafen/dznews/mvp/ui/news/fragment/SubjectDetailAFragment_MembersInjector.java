/*
 * Supplies a SubjectDetailAFragment with its presenter. The component builds this injector around
 * a Provider, and each injectMembers call takes a presenter from that provider and passes it to
 * HBaseFragment_MembersInjector.injectMPresenter for the inherited presenter field.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.SubjectDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectDetailAFragment_MembersInjector implements MembersInjector<SubjectDetailAFragment> {
  private final Provider<SubjectDetailPresenter> mPresenterProvider;

  public SubjectDetailAFragment_MembersInjector(Provider<SubjectDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubjectDetailAFragment> create(Provider<SubjectDetailPresenter> mPresenterProvider) {
    return new SubjectDetailAFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubjectDetailAFragment instance) {
    // get() runs once per injection, so the provider's own scope decides whether fragments share a
    // presenter instance.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
