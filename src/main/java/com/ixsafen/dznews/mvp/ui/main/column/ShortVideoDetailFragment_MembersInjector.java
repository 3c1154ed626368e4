/*
 * Supplies the presenter to a ShortVideoDetailFragment. The provider given to create or to the
 * constructor is kept, and each injectMembers call asks it for a presenter and assigns the result
 * to the fragment.
 */
package com.ixsafen.dznews.mvp.ui.main.column;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortVideoDetailFragment_MembersInjector
    implements MembersInjector<ShortVideoDetailFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public ShortVideoDetailFragment_MembersInjector(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShortVideoDetailFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new ShortVideoDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShortVideoDetailFragment instance) {
    // The presenter field belongs to the base fragment, so the assignment goes through the base
    // fragment's injector.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
