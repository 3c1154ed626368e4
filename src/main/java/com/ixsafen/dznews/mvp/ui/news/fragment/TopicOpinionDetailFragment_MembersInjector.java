/*
 * Supplies a TopicOpinionDetailFragment with its presenter. Each injectMembers call asks the
 * stored provider for one TopicCardDetailPresenter and passes it, with the fragment, to
 * HBaseFragment_MembersInjector.injectMPresenter. create is a static shortcut for the constructor.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.TopicCardDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 *
 * 新闻选题舆论详情-fragment
 */
public final class TopicOpinionDetailFragment_MembersInjector implements MembersInjector<TopicOpinionDetailFragment> {
  private final Provider<TopicCardDetailPresenter> mPresenterProvider;

  public TopicOpinionDetailFragment_MembersInjector(Provider<TopicCardDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicOpinionDetailFragment> create(Provider<TopicCardDetailPresenter> mPresenterProvider) {
    return new TopicOpinionDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicOpinionDetailFragment instance) {
    // get is called on every injection, so the provider's scope decides whether fragments share
    // one presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
