/*
 * Dagger members injector for TabBrilliantFragment. Each injectMembers call takes a
 * TabNewsPresenter from the provider and passes it, together with the fragment, to
 * HBaseFragment_MembersInjector.injectMPresenter. create is a static factory that does the same
 * thing as the constructor.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabBrilliantFragment_MembersInjector implements MembersInjector<TabBrilliantFragment> {
    private final Provider<TabNewsPresenter> mPresenterProvider;

    public TabBrilliantFragment_MembersInjector(Provider<TabNewsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TabBrilliantFragment> create(Provider<TabNewsPresenter> mPresenterProvider) {
        return new TabBrilliantFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TabBrilliantFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
