/*
 * Supplies a presenter to a BaseListFragment of any presenter type P. The injector keeps one
 * provider, and each injectMembers call takes a presenter from it and hands it to
 * HBaseFragment_MembersInjector.injectMPresenter with the fragment.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BaseListFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseListFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseListFragment<P>> create(Provider<P> mPresenterProvider) {
    return new BaseListFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseListFragment<P> instance) {
    // get() is called once per injected fragment, so whether fragments share a presenter depends
    // on how the provider is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
