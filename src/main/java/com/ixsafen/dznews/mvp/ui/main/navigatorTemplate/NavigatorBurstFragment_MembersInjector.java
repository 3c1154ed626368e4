/*
 * Supplies NavigatorBurstFragment with its presenter. The provider is kept from construction, and
 * each injectMembers call takes one presenter from it and hands it to the base fragment's
 * injector.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorBurstFragment_MembersInjector
        implements MembersInjector<NavigatorBurstFragment> {
    private final Provider<UploadContentPresenter> mPresenterProvider;

    public NavigatorBurstFragment_MembersInjector(
            Provider<UploadContentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NavigatorBurstFragment> create(
            Provider<UploadContentPresenter> mPresenterProvider) {
        return new NavigatorBurstFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorBurstFragment instance) {
        // Gets a presenter from the provider on every call and sets it through the base fragment's
        // field injector.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
