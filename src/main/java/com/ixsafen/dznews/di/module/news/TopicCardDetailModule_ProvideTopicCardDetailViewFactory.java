/*
 * Dagger Factory exposing the view stored in a TopicCardDetailModule. The instance get() and the
 * static proxy both call provideTopicCardDetailView and reject a null result with a
 * NullPointerException.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.TopicCardDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicCardDetailModule_ProvideTopicCardDetailViewFactory implements Factory<TopicCardDetailContract.View> {
  private final TopicCardDetailModule module;

  public TopicCardDetailModule_ProvideTopicCardDetailViewFactory(TopicCardDetailModule module) {
    this.module = module;
  }

  @Override
  public TopicCardDetailContract.View get() {
    // Each call returns the same view object the module received in its constructor.
    return Preconditions.checkNotNull(module.provideTopicCardDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TopicCardDetailModule_ProvideTopicCardDetailViewFactory create(
      TopicCardDetailModule module) {
    // Keeps the given module and does not call it until get() runs.
    return new TopicCardDetailModule_ProvideTopicCardDetailViewFactory(module);
  }

  public static TopicCardDetailContract.View proxyProvideTopicCardDetailView(
      TopicCardDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideTopicCardDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
