/*
 * Dagger members injector for ColumnEditActivity. It takes one presenter from its provider on each
 * injection and hands the field write to the base activity's injector.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.ColumnEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColumnEditActivity_MembersInjector implements MembersInjector<ColumnEditActivity> {
  private final Provider<ColumnEditPresenter> mPresenterProvider;

  public ColumnEditActivity_MembersInjector(Provider<ColumnEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ColumnEditActivity> create(
      Provider<ColumnEditPresenter> mPresenterProvider) {
    return new ColumnEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ColumnEditActivity instance) {
    // Calls get() once per injection. Whether that returns a fresh presenter depends on how the
    // provider is scoped.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
