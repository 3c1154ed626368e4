/*
 * Sets the presenter on a NavigatorSubscriptFragment: the constructor and create only keep the
 * provider, and each injectMembers call fetches a NavigatorListPresenter from it and passes it to
 * the base fragment's presenter injector, which assigns mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class NavigatorSubscriptFragment_MembersInjector
    implements MembersInjector<NavigatorSubscriptFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorSubscriptFragment_MembersInjector(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorSubscriptFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorSubscriptFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(NavigatorSubscriptFragment instance) {
    // get() runs once per injected fragment; whether instances are shared depends on how the
    // provider is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
