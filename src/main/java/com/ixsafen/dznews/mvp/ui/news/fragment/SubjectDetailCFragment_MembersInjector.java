/*
 * Supplies SubjectDetailCFragment's presenter dependency through Dagger: create wraps a provider,
 * and injectMembers pulls a presenter from it and stores it through the base fragment's own
 * injector.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.SubjectDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectDetailCFragment_MembersInjector implements MembersInjector<SubjectDetailCFragment> {
  private final Provider<SubjectDetailPresenter> mPresenterProvider;

  public SubjectDetailCFragment_MembersInjector(Provider<SubjectDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubjectDetailCFragment> create(
      Provider<SubjectDetailPresenter> mPresenterProvider) {
    return new SubjectDetailCFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubjectDetailCFragment instance) {
    // Asks the provider for a presenter on each call and hands it to the base-class helper, which
    // sets the inherited mPresenter field.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
