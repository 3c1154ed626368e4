/*
 * Sets the presenter on a BlockTopMoreListFragment. Each injectMembers call takes one presenter
 * from the provider and hands it to the base fragment's presenter injector, which writes the
 * fragment's mPresenter field.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.BlockTopMoreListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockTopMoreListFragment_MembersInjector implements MembersInjector<BlockTopMoreListFragment> {
  private final Provider<BlockTopMoreListPresenter> mPresenterProvider;

  public BlockTopMoreListFragment_MembersInjector(
      Provider<BlockTopMoreListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlockTopMoreListFragment> create(
      Provider<BlockTopMoreListPresenter> mPresenterProvider) {
    return new BlockTopMoreListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlockTopMoreListFragment instance) {
    // Calls the provider on every injection, so whether each fragment gets a new presenter depends
    // on the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
