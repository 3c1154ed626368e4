/*
 * Supplies a TopicOpinionListFragment with its presenter. On each injectMembers call it takes one
 * TopicCardDetailPresenter from the stored provider and passes it to
 * HBaseFragment_MembersInjector.injectMPresenter. create builds an injector the same way the
 * constructor does.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.TopicCardDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 *
 * 新闻选题舆论-list
 */
public final class TopicOpinionListFragment_MembersInjector implements MembersInjector<TopicOpinionListFragment> {
  private final Provider<TopicCardDetailPresenter> mPresenterProvider;

  public TopicOpinionListFragment_MembersInjector(Provider<TopicCardDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicOpinionListFragment> create(Provider<TopicCardDetailPresenter> mPresenterProvider) {
    return new TopicOpinionListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicOpinionListFragment instance) {
    // A fresh get per injection leaves sharing of the presenter up to the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
