/*
 * Sets the presenter field of an HBaseActivity from a Dagger Provider. injectMembers fetches an
 * instance and hands it to the static injectMPresenter, which the subclass injectors also call, so
 * the field is written in one place.
 */
package com.dravator.xinhuasdk.base.activity;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<HBaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public HBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<HBaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new HBaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(HBaseActivity<P> instance) {
    // get() is called on every injection, so each activity receives whatever the provider yields
    // at that moment, shared or new.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(HBaseActivity<P> instance, P mPresenter) {
    // A direct field write, so mPresenter must not be private to HBaseActivity.
    instance.mPresenter = mPresenter;
  }
}
