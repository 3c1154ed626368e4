/*
 * Dagger members injector for HBaseX5WebViewFragment. It keeps a presenter provider and, on each
 * injectMembers call, takes a presenter from it and passes it to
 * HBaseFragment_MembersInjector.injectMPresenter for the given instance.
 */
package com.dravator.xinhuasdk.base.fragment;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBaseX5WebViewFragment_MembersInjector<P extends IPresenter> implements MembersInjector<HBaseX5WebViewFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public HBaseX5WebViewFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<HBaseX5WebViewFragment<P>> create(Provider<P> mPresenterProvider) {
      return new HBaseX5WebViewFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(HBaseX5WebViewFragment<P> instance) {
    // Calls get once per injection; whether instances are shared depends on the provider.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
