/*
 * Injects the presenter into an HBaseRecyclerViewActivity by delegating to
 * HBaseActivity_MembersInjector.injectMPresenter, so the field set is the one declared on
 * HBaseActivity rather than a field of its own.
 */
package com.dravator.xinhuasdk.base.activity;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBaseRecyclerViewActivity_MembersInjector<P extends IPresenter> implements MembersInjector<HBaseRecyclerViewActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public HBaseRecyclerViewActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<HBaseRecyclerViewActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new HBaseRecyclerViewActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(HBaseRecyclerViewActivity<P> instance) {
    // This compiles only because the activity is an HBaseActivity<P>; the provider is queried once
    // per call, so re-injecting replaces the presenter.
    HBaseActivity_MembersInjector.<P>injectMPresenter(instance, mPresenterProvider.get());
  }
}
