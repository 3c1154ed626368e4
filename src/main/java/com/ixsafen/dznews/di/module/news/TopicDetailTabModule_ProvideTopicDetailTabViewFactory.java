/*
 * Supplies the TopicDetailTabContract.View kept in a TopicDetailTabModule as a Dagger Factory.
 * get() and the static proxy both call provideTopicDetailTabView and throw rather than hand out
 * null.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.TopicDetailTabContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDetailTabModule_ProvideTopicDetailTabViewFactory implements Factory<TopicDetailTabContract.View> {
  private final TopicDetailTabModule module;

  public TopicDetailTabModule_ProvideTopicDetailTabViewFactory(TopicDetailTabModule module) {
    this.module = module;
  }

  @Override
  public TopicDetailTabContract.View get() {
    // A null view stored in the module makes this call throw NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(module.provideTopicDetailTabView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TopicDetailTabModule_ProvideTopicDetailTabViewFactory create(
      TopicDetailTabModule module) {
    return new TopicDetailTabModule_ProvideTopicDetailTabViewFactory(module);
  }

  public static TopicDetailTabContract.View proxyProvideTopicDetailTabView(
      TopicDetailTabModule instance) {
    // Same null check as get(), but against a module the caller passes in.
    return Preconditions.checkNotNull(instance.provideTopicDetailTabView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
