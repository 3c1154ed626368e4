/*
 * Supplies TabNmMyFragment's presenter during Dagger injection: each injectMembers call takes a
 * UserInfoPresenter from the provider and passes it to the base fragment injector, which stores it
 * as mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabNmMyFragment_MembersInjector implements MembersInjector<TabNmMyFragment> {
    private final Provider<UserInfoPresenter> mPresenterProvider;

    public TabNmMyFragment_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that wraps the given provider in a new injector.
     */
    public static MembersInjector<TabNmMyFragment> create(Provider<UserInfoPresenter> mPresenterProvider) {
        return new TabNmMyFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TabNmMyFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
