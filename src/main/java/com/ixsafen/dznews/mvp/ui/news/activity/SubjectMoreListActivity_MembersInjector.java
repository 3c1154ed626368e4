/*
 * Injects a SubjectMoreListActivity by taking a presenter from the given provider and passing it
 * to the base activity's injector, which sets the presenter field; create is a static factory that
 * only calls the constructor.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.SubjectMoreListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectMoreListActivity_MembersInjector implements MembersInjector<SubjectMoreListActivity> {
  private final Provider<SubjectMoreListPresenter> mPresenterProvider;

  public SubjectMoreListActivity_MembersInjector(Provider<SubjectMoreListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubjectMoreListActivity> create(Provider<SubjectMoreListPresenter> mPresenterProvider) {
    return new SubjectMoreListActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * get() is called on every injection, so whether a fresh presenter is used depends on the
   * provider's binding.
   */
  @Override
  public void injectMembers(SubjectMoreListActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
