/*
 * Injects the presenter into an HBaseTitleFragment by taking one value from the Provider per
 * injectMembers call. The value is written through HBaseFragment_MembersInjector.injectMPresenter,
 * the same static setter the other fragment injectors use.
 */
package com.dravator.xinhuasdk.base.fragment;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBaseTitleFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<HBaseTitleFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public HBaseTitleFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<HBaseTitleFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new HBaseTitleFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(HBaseTitleFragment<P> instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
