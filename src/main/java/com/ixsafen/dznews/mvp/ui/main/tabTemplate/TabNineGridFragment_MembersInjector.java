/*
 * Supplies TabNineGridFragment's presenter during Dagger injection: each injectMembers call takes
 * a NineGridPresenter from the provider and hands it to the base fragment injector, which stores
 * it as mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NineGridPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabNineGridFragment_MembersInjector implements MembersInjector<TabNineGridFragment> {
    private final Provider<NineGridPresenter> mPresenterProvider;

    public TabNineGridFragment_MembersInjector(Provider<NineGridPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that wraps the given provider in a new injector.
     */
    public static MembersInjector<TabNineGridFragment> create(Provider<NineGridPresenter> mPresenterProvider) {
        return new TabNineGridFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TabNineGridFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
