/*
 * Puts a UserInfoPresenter into TabSdMyFragment. Each injectMembers call takes one value from the
 * stored provider and hands it to the base fragment's injector, which sets the fragment's
 * mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabSdMyFragment_MembersInjector implements MembersInjector<TabSdMyFragment>
{
    private final Provider<UserInfoPresenter> mPresenterProvider;

    public TabSdMyFragment_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider)
    {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that just wraps the given provider.
     */
    public static MembersInjector<TabSdMyFragment> create(Provider<UserInfoPresenter> mPresenterProvider)
    {
        return new TabSdMyFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TabSdMyFragment instance)
    {
        // The provider is queried at injection time, not at construction time.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
