/*
 * Fills the presenter field of DetailCommentsActivity. injectMembers takes a presenter from the
 * provider on each call and passes it to the base activity's injector, which sets the field.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.DetailCommentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailCommentsActivity_MembersInjector implements MembersInjector<DetailCommentsActivity> {
  private final Provider<DetailCommentsPresenter> mPresenterProvider;

  public DetailCommentsActivity_MembersInjector(Provider<DetailCommentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailCommentsActivity> create(
      Provider<DetailCommentsPresenter> mPresenterProvider) {
    return new DetailCommentsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailCommentsActivity instance) {
    // The provider's scope decides whether each call yields a new presenter or a shared one.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
