/*
 * Dagger members injector for EditorDetailActivity. It keeps an UploadContentPresenter provider,
 * and for each activity passed to injectMembers it fetches a presenter and gives both to
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorDetailActivity_MembersInjector implements MembersInjector<EditorDetailActivity> {
    private final Provider<UploadContentPresenter> mPresenterProvider;

    public EditorDetailActivity_MembersInjector(Provider<UploadContentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EditorDetailActivity> create(Provider<UploadContentPresenter> mPresenterProvider) {
        return new EditorDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditorDetailActivity instance) {
        // get() runs once per injection. Whether the same presenter comes back each time depends
        // on the provider's scope.
        HBaseActivity_MembersInjector
                .injectMPresenter(instance, mPresenterProvider.get());
    }
}
