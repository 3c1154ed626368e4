/*
 * Fills the presenter field of an HBaseFragment from a Provider. injectMembers calls the provider
 * once per call and passes the value to the static injectMPresenter, which the subclass injectors
 * also call to set this same field.
 */
package com.dravator.xinhuasdk.base.fragment;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBaseFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<HBaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public HBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<HBaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new HBaseFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(HBaseFragment<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(
      HBaseFragment<P> instance, P mPresenter) {
    // Any presenter already in the field is overwritten.
    instance.mPresenter = mPresenter;
  }
}
