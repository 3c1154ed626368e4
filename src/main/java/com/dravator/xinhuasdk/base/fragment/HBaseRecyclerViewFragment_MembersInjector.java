/*
 * Injects the presenter into an HBaseRecyclerViewFragment by taking one value from the Provider
 * per injectMembers call. It reuses HBaseFragment_MembersInjector.injectMPresenter, so the field
 * it sets is the one declared on HBaseFragment.
 */
package com.dravator.xinhuasdk.base.fragment;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBaseRecyclerViewFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<HBaseRecyclerViewFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public HBaseRecyclerViewFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<HBaseRecyclerViewFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new HBaseRecyclerViewFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(HBaseRecyclerViewFragment<P> instance) {
    // This call compiles only because this fragment type is an HBaseFragment<P>.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
