/*
 * Gives TopicOpinionUploadFragment its presenter: each injectMembers call takes one
 * TopicOpinionUploadPresenter from the provider and stores it in the base fragment's mPresenter
 * through HBaseFragment_MembersInjector.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TopicOpinionUploadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicOpinionUploadFragment_MembersInjector implements MembersInjector<TopicOpinionUploadFragment> {
  private final Provider<TopicOpinionUploadPresenter> mPresenterProvider;

  public TopicOpinionUploadFragment_MembersInjector(
      Provider<TopicOpinionUploadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicOpinionUploadFragment> create(
      Provider<TopicOpinionUploadPresenter> mPresenterProvider) {
    return new TopicOpinionUploadFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicOpinionUploadFragment instance) {
    // get() runs once per injection, so whether instances are shared depends on how the provider
    // is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
