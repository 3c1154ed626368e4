/*
 * Hands out the View stored in a CommentListModule. Both get() and the static
 * proxyProvideCommentListView call provideCommentListView, so a module built with a null View
 * makes either one throw.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.CommentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentListModule_ProvideCommentListViewFactory implements Factory<CommentListContract.View> {
  private final CommentListModule module;

  public CommentListModule_ProvideCommentListViewFactory(CommentListModule module) {
    this.module = module;
  }

  @Override
  public CommentListContract.View get() {
    // Nothing is cached here: each call asks the module again, and a null result becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCommentListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentListModule_ProvideCommentListViewFactory create(CommentListModule module) {
    return new CommentListModule_ProvideCommentListViewFactory(module);
  }

  public static CommentListContract.View proxyProvideCommentListView(CommentListModule instance) {
    return Preconditions.checkNotNull(instance.provideCommentListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
