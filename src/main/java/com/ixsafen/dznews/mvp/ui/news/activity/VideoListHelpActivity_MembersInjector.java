/*
 * Injects any VideoListHelpActivity subclass by asking the provider for a presenter of type P on
 * each injectMembers call and passing it to the base activity's injector, which sets mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListHelpActivity_MembersInjector<P extends IPresenter> implements MembersInjector<VideoListHelpActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public VideoListHelpActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Generic factory that wraps the provider for a given presenter type; nothing is built until
   * injectMembers runs.
   */
  public static <P extends IPresenter> MembersInjector<VideoListHelpActivity<P>> create(Provider<P> mPresenterProvider) {
    return new VideoListHelpActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoListHelpActivity<P> instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
