/*
 * Gives UploadGenericFragment its presenter: each injectMembers call takes one
 * UploadContentPresenter from the provider and stores it in the base fragment's mPresenter through
 * HBaseFragment_MembersInjector.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadGenericFragment_MembersInjector implements MembersInjector<UploadGenericFragment> {
  private final Provider<UploadContentPresenter> mPresenterProvider;

  public UploadGenericFragment_MembersInjector(
      Provider<UploadContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UploadGenericFragment> create(
      Provider<UploadContentPresenter> mPresenterProvider) {
    return new UploadGenericFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UploadGenericFragment instance) {
    // get() runs once per call, so whether instances are shared depends on how the provider is
    // scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
