/*
 * Dagger members injector for ShortVideoDetailPageFragment. It keeps a presenter provider and, on
 * each injection, takes one presenter from it and hands it to the base fragment's presenter
 * injector.
 */
package com.ixsafen.dznews.mvp.ui.main.column;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.ShortVideoDetailPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortVideoDetailPageFragment_MembersInjector implements MembersInjector<ShortVideoDetailPageFragment> {
    private final Provider<ShortVideoDetailPagePresenter> mPresenterProvider;

    public ShortVideoDetailPageFragment_MembersInjector(Provider<ShortVideoDetailPagePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShortVideoDetailPageFragment> create(Provider<ShortVideoDetailPagePresenter> mPresenterProvider) {
        return new ShortVideoDetailPageFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShortVideoDetailPageFragment instance) {
        // Calls get() once per injection; whether the presenter is shared depends on how the
        // provider is bound.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
