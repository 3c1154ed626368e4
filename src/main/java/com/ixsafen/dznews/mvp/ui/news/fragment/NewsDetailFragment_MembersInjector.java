/*
 * Gives a NewsDetailFragment its NewsDetailPresenter. The injector holds one provider from create
 * or the constructor, and injectMembers pulls a presenter from it and passes that with the
 * fragment to HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.NewsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<NewsDetailPresenter> mPresenterProvider;

  public NewsDetailFragment_MembersInjector(Provider<NewsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(Provider<NewsDetailPresenter> mPresenterProvider) {
    return new NewsDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    // The provider is asked once per injection, so each fragment gets what the provider returns at
    // that moment.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
