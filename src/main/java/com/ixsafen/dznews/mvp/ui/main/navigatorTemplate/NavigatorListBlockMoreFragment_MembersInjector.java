/*
 * Dagger members injector for NavigatorListBlockMoreFragment. It stores a presenter provider, and
 * each injectMembers call takes a presenter from it and passes it to the base fragment injector's
 * injectMPresenter, which assigns mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListBlockMoreFragment_MembersInjector implements MembersInjector<NavigatorListBlockMoreFragment> {

    /**
     * Asked for a presenter once for each fragment instance that is injected.
     */
    private final Provider<NavigatorListPresenter> mPresenterProvider;


    public NavigatorListBlockMoreFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Factory wrapping the given provider in a new injector.
     */
    public static MembersInjector<NavigatorListBlockMoreFragment> create(
            Provider<NavigatorListPresenter> mPresenterProvider) {

        return new NavigatorListBlockMoreFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorListBlockMoreFragment instance) {

        // Sets the fragment's mPresenter through the base fragment's injector.
        HBaseFragment_MembersInjector
                .injectMPresenter(instance, mPresenterProvider.get());
    }
}
