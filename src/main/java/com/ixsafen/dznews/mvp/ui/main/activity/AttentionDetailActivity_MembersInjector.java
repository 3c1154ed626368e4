/*
 * Supplies the activity's presenter. create wraps a provider, and each injectMembers call takes a
 * fresh value from that provider.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.AttentionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionDetailActivity_MembersInjector implements MembersInjector<AttentionDetailActivity> {
  private final Provider<AttentionDetailPresenter> mPresenterProvider;

  public AttentionDetailActivity_MembersInjector(Provider<AttentionDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttentionDetailActivity> create(Provider<AttentionDetailPresenter> mPresenterProvider) {
    return new AttentionDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttentionDetailActivity instance) {
    // Passes the instance and the provided presenter to
    // HBaseActivity_MembersInjector.injectMPresenter.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
