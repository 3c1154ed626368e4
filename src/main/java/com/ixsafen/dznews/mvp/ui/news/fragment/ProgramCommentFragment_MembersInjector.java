/*
 * Dagger members injector for ProgramCommentFragment: create wraps a presenter provider, and each
 * injectMembers call pulls one presenter from it.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.DetailCommentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramCommentFragment_MembersInjector implements MembersInjector<ProgramCommentFragment> {
    private final Provider<DetailCommentsPresenter> mPresenterProvider;

    public ProgramCommentFragment_MembersInjector(Provider<DetailCommentsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProgramCommentFragment> create(
            Provider<DetailCommentsPresenter> mPresenterProvider) {
        return new ProgramCommentFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProgramCommentFragment instance) {
        // The presenter field lives in the base fragment, so it is set through that class's
        // injector.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
