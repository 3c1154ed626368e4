/*
 * Dagger members injector for DepUploadActivity. It holds a DepUploadPresenter provider, and on
 * each injection takes one presenter from it and hands it, with the activity, to
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.DepUploadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepUploadActivity_MembersInjector implements MembersInjector<DepUploadActivity> {
    private final Provider<DepUploadPresenter> mPresenterProvider;

    public DepUploadActivity_MembersInjector(Provider<DepUploadPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DepUploadActivity> create(Provider<DepUploadPresenter> mPresenterProvider) {
        return new DepUploadActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DepUploadActivity instance) {
        // Calls get() once per injection. Whether later calls return the same presenter depends on
        // the provider's scope.
        HBaseActivity_MembersInjector
                .injectMPresenter(instance, mPresenterProvider.get());
    }
}
