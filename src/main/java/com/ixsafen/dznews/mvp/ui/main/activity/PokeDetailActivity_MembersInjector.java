/*
 * Dagger member injector for PokeDetailActivity: each injectMembers call takes a presenter from
 * the stored provider and passes it to the base activity's injector, which fills the mPresenter
 * that initData calls.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PokeDetailActivity_MembersInjector implements MembersInjector<PokeDetailActivity> {
  private final Provider<UploadContentPresenter> mPresenterProvider;

  public PokeDetailActivity_MembersInjector(Provider<UploadContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PokeDetailActivity> create(
      Provider<UploadContentPresenter> mPresenterProvider) {
    return new PokeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PokeDetailActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
