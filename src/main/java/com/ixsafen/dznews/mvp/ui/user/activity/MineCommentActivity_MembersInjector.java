/*
 * Supplies a MineCommentActivity with its comment-list presenter. injectMembers takes a value from
 * the provider and stores it through the base activity's presenter injector. This sets mPresenter,
 * which the activity's load, refresh and load-more methods call, once the component's inject runs.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.CommentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineCommentActivity_MembersInjector implements MembersInjector<MineCommentActivity> {
    private final Provider<CommentListPresenter> mPresenterProvider;

    public MineCommentActivity_MembersInjector(Provider<CommentListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MineCommentActivity> create(Provider<CommentListPresenter> mPresenterProvider) {
        return new MineCommentActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MineCommentActivity instance) {
        // The provider is queried on each injection; whether the same presenter comes back each
        // time depends on how that provider is scoped.
        HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
