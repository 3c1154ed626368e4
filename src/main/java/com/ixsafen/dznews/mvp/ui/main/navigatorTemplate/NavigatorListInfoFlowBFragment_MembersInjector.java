/*
 * Sets the presenter on NavigatorListInfoFlowBFragment. create and the constructor only store a
 * Provider, and each injectMembers call takes a presenter from it and sets it through
 * HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListInfoFlowBFragment_MembersInjector
        implements MembersInjector<NavigatorListInfoFlowBFragment> {
    /**
     * Queried only inside injectMembers, so no presenter is obtained until a fragment is injected.
     */
    private final Provider<NavigatorListPresenter> mPresenterProvider;

    public NavigatorListInfoFlowBFragment_MembersInjector(
            Provider<NavigatorListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NavigatorListInfoFlowBFragment> create(
            Provider<NavigatorListPresenter> mPresenterProvider) {
        return new NavigatorListInfoFlowBFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorListInfoFlowBFragment instance) {
        // Takes one presenter per injected instance and assigns it through the base fragment's
        // injector.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
