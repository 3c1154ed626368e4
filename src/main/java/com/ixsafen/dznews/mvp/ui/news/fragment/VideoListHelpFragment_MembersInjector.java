/*
 * Supplies any VideoListHelpFragment with its presenter of type P. On each injectMembers call it
 * takes one presenter from the stored provider and passes it to
 * HBaseFragment_MembersInjector.injectMPresenter. The generic create method builds the injector
 * for a given presenter type.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListHelpFragment_MembersInjector<P extends IPresenter> implements MembersInjector<VideoListHelpFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public VideoListHelpFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<VideoListHelpFragment<P>> create(Provider<P> mPresenterProvider) {
    return new VideoListHelpFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoListHelpFragment<P> instance) {
    // Provider scope decides whether repeated injections get the same presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
