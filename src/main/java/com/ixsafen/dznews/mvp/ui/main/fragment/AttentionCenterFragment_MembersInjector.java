/*
 * Supplies the fragment's presenter: create wraps a Provider, and each injectMembers call takes
 * one presenter from it and passes it to the base fragment's injector, which sets mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.AttentionCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionCenterFragment_MembersInjector
        implements MembersInjector<AttentionCenterFragment> {
    private final Provider<AttentionCenterPresenter> mPresenterProvider;

    public AttentionCenterFragment_MembersInjector(
            Provider<AttentionCenterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AttentionCenterFragment> create(
            Provider<AttentionCenterPresenter> mPresenterProvider) {
        return new AttentionCenterFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AttentionCenterFragment instance) {
        // Calls mPresenterProvider.get() once per injection and assigns the result through the
        // base fragment's injector.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
