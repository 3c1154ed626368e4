/*
 * Fills a TabNewsFragment's presenter field from a Provider: create wraps the provider, and each
 * injectMembers call fetches one presenter through get() and hands it to the base fragment's
 * injector for assignment.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabNewsFragment_MembersInjector implements MembersInjector<TabNewsFragment> {
    private final Provider<TabNewsPresenter> mPresenterProvider;

    public TabNewsFragment_MembersInjector(Provider<TabNewsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TabNewsFragment> create(
            Provider<TabNewsPresenter> mPresenterProvider) {
        return new TabNewsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TabNewsFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
