/*
 * Produces the comment list Model for injection. get() pulls a CommentListModel from the provider,
 * runs it through CommentListModule.provideCommentListModel and returns the result. create()
 * builds the factory from a module and provider, and proxyProvideCommentListModel applies the same
 * binding and null check to a module and model given directly.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.CommentListContract;
import com.ixsafen.dznews.mvp.model.data.user.CommentListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentListModule_ProvideCommentListModelFactory implements Factory<CommentListContract.Model> {
  private final CommentListModule module;

  private final Provider<CommentListModel> modelProvider;

  public CommentListModule_ProvideCommentListModelFactory(CommentListModule module,
      Provider<CommentListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentListContract.Model get() {
    // The provider is asked on every call, so any reuse of the model depends on that provider. A
    // null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCommentListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentListModule_ProvideCommentListModelFactory create(CommentListModule module,
      Provider<CommentListModel> modelProvider) {
    return new CommentListModule_ProvideCommentListModelFactory(module, modelProvider);
  }

  public static CommentListContract.Model proxyProvideCommentListModel(CommentListModule instance,
      CommentListModel model) {
    return Preconditions.checkNotNull(instance.provideCommentListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
