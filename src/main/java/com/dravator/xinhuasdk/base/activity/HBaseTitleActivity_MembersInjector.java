/*
 * Injects the presenter into an HBaseTitleActivity by reusing the base activity injector, so the
 * mPresenter field declared on HBaseActivity is the one written.
 */
package com.dravator.xinhuasdk.base.activity;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBaseTitleActivity_MembersInjector<P extends IPresenter> implements MembersInjector<HBaseTitleActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public HBaseTitleActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<HBaseTitleActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new HBaseTitleActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(HBaseTitleActivity<P> instance) {
    // Relies on HBaseTitleActivity being an HBaseActivity<P>; one provider call per injection.
    HBaseActivity_MembersInjector.<P>injectMPresenter(instance, mPresenterProvider.get());
  }
}
