/*
 * Dagger members injector for TabCloudFragment. Each injectMembers call takes a TabCloudPresenter
 * from the provider and passes it, together with the fragment, to
 * HBaseFragment_MembersInjector.injectMPresenter. create is a static factory that does the same
 * thing as the constructor.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabCloudPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabCloudFragment_MembersInjector implements MembersInjector<TabCloudFragment> {
    private final Provider<TabCloudPresenter> mPresenterProvider;

    public TabCloudFragment_MembersInjector(Provider<TabCloudPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TabCloudFragment> create(Provider<TabCloudPresenter> mPresenterProvider) {
        return new TabCloudFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TabCloudFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
