/*
 * Sets the presenter on a MySubscriptionFragment. Each injectMembers call takes one presenter from
 * the provider and passes it to the base fragment's presenter injector, which assigns the
 * fragment's mPresenter field.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.MySubscriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySubscriptionFragment_MembersInjector implements MembersInjector<MySubscriptionFragment> {
  private final Provider<MySubscriptionPresenter> mPresenterProvider;

  public MySubscriptionFragment_MembersInjector(
      Provider<MySubscriptionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySubscriptionFragment> create(
      Provider<MySubscriptionPresenter> mPresenterProvider) {
    return new MySubscriptionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySubscriptionFragment instance) {
    // The provider is called on every injection, so its scope decides whether each fragment gets
    // its own presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
