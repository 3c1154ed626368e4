/*
 * Provides the DetailCommentsPresenter to a DetailCommentFragment. create wraps a provider in a
 * new injector, and each injectMembers call takes a presenter from that provider and hands it with
 * the fragment to HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.DetailCommentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailCommentFragment_MembersInjector implements MembersInjector<DetailCommentFragment> {
  private final Provider<DetailCommentsPresenter> mPresenterProvider;

  public DetailCommentFragment_MembersInjector(Provider<DetailCommentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailCommentFragment> create(Provider<DetailCommentsPresenter> mPresenterProvider) {
    return new DetailCommentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailCommentFragment instance) {
    // A fresh get() is made for every injected fragment, so sharing depends on the provider's
    // scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
