/*
 * Sets the presenter on a NavigatorPokeFragment: the constructor and create only store the
 * provider, and each injectMembers call asks the provider for an UploadContentPresenter and hands
 * it to the base fragment's presenter injector, which assigns mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class NavigatorPokeFragment_MembersInjector
    implements MembersInjector<NavigatorPokeFragment> {
  private final Provider<UploadContentPresenter> mPresenterProvider;

  public NavigatorPokeFragment_MembersInjector(
      Provider<UploadContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorPokeFragment> create(
      Provider<UploadContentPresenter> mPresenterProvider) {
    return new NavigatorPokeFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(NavigatorPokeFragment instance) {
    // A fresh get() is made for each injected instance, so whether fragments share a presenter
    // depends on the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
