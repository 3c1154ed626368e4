/*
 * Dagger members injector for NavigatorListBlockFragment. It holds a presenter provider, and on
 * each injectMembers call it gets a presenter from that provider and passes it to the base
 * fragment injector's injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListBlockFragment_MembersInjector implements MembersInjector<NavigatorListBlockFragment> {

    /**
     * Supplies the presenter. It is called once for each injected instance.
     */
    private final Provider<NavigatorListPresenter> mPresenterProvider;


    public NavigatorListBlockFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Factory that wraps the provider in a new injector.
     */
    public static MembersInjector<NavigatorListBlockFragment> create(
            Provider<NavigatorListPresenter> mPresenterProvider) {

        return new NavigatorListBlockFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorListBlockFragment instance) {

        // Assigns the fragment's mPresenter field through the base fragment's injector.
        HBaseFragment_MembersInjector
                .injectMPresenter(instance, mPresenterProvider.get());
    }
}
