/*
 * Puts a SearchPresenter into TabSearchFragment. Each injectMembers call takes one value from the
 * stored provider and hands it to the base fragment's injector, which sets the fragment's
 * mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.search.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabSearchFragment_MembersInjector implements MembersInjector<TabSearchFragment>
{
    private final Provider<SearchPresenter> mPresenterProvider;

    public TabSearchFragment_MembersInjector(Provider<SearchPresenter> mPresenterProvider)
    {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that just wraps the given provider.
     */
    public static MembersInjector<TabSearchFragment> create(Provider<SearchPresenter> mPresenterProvider)
    {
        return new TabSearchFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TabSearchFragment instance)
    {
        // The provider is queried at injection time, not at construction time.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
