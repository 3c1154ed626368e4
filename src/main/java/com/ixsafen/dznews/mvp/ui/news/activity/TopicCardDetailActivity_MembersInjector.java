/*
 * Injects TopicCardDetailActivity for Dagger. It keeps a Provider of the presenter, and each
 * injectMembers call takes one presenter from it and hands it to the base activity's injector,
 * which stores it as mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.TopicCardDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicCardDetailActivity_MembersInjector
    implements MembersInjector<TopicCardDetailActivity> {
  private final Provider<TopicCardDetailPresenter> mPresenterProvider;

  public TopicCardDetailActivity_MembersInjector(
      Provider<TopicCardDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicCardDetailActivity> create(
      Provider<TopicCardDetailPresenter> mPresenterProvider) {
    return new TopicCardDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override public void injectMembers(TopicCardDetailActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
