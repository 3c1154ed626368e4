/*
 * Sets the presenter on a NavigatorVideoDoubleFragment: the constructor and create only store the
 * provider, and each injectMembers call fetches a NavigatorListPresenter and passes it to the base
 * fragment's presenter injector, which assigns mPresenter before the fragment requests data.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class NavigatorVideoDoubleFragment_MembersInjector
    implements MembersInjector<NavigatorVideoDoubleFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorVideoDoubleFragment_MembersInjector(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorVideoDoubleFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorVideoDoubleFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(NavigatorVideoDoubleFragment instance) {
    // One get() per injected fragment; sharing of presenter instances follows the provider's
    // scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
