/*
 * Gives a TopicCardListFragment its presenter for Dagger. Each injectMembers call asks the
 * provider for a NavigatorListPresenter and passes it to the base fragment's presenter injector,
 * which stores it in the fragment.
 */
package com.ixsafen.dznews.mvp.ui.main.column;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicCardListFragment_MembersInjector implements MembersInjector<TopicCardListFragment> {
    private final Provider<NavigatorListPresenter> mPresenterProvider;

    public TopicCardListFragment_MembersInjector(
        Provider<NavigatorListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TopicCardListFragment> create(
        Provider<NavigatorListPresenter> mPresenterProvider) {
        return new TopicCardListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TopicCardListFragment instance) {
        // The provider is queried once per injection, and the value is assigned through the base
        // fragment's injector.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
