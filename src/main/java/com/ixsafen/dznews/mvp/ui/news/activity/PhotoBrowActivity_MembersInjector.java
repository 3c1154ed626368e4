/*
 * Dagger members injector for the gallery activity. Each injectMembers call takes an instance from
 * the presenter provider and stores it in the activity's presenter field through the base
 * activity's injector; the provider's scoping decides whether that instance is shared.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.PhotoBrowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoBrowActivity_MembersInjector implements
    MembersInjector<PhotoBrowActivity> {
  private final Provider<PhotoBrowPresenter> mPresenterProvider;

  public PhotoBrowActivity_MembersInjector(
      Provider<PhotoBrowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhotoBrowActivity> create(
      Provider<PhotoBrowPresenter> mPresenterProvider) {
    return new PhotoBrowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoBrowActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
