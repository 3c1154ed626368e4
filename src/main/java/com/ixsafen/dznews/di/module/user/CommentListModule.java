/*
 * Supplies the comment list screen's View and Model for injection: the View given to the
 * constructor is kept in a field and returned as is, and the injected CommentListModel is handed
 * back as the contract Model.
 */
package com.ixsafen.dznews.di.module.user;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.user.CommentListContract;
import com.ixsafen.dznews.mvp.model.data.user.CommentListModel;

import dagger.Provides;

@dagger.Module
public class CommentListModule {
    private CommentListContract.View view;

    /**
     * 构建CommentListModule时,将View的实现类传进来,这样就可以提供View的实现类给 {@link dagger.internal.Factory}的create()函数
     */
    public CommentListModule(CommentListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CommentListContract.View provideCommentListView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    CommentListContract.Model provideCommentListModel(CommentListModel model) {
        return model;
    }
}
