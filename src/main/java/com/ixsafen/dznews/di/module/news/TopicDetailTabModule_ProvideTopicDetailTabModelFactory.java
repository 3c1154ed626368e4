/*
 * Dagger Factory that yields TopicDetailTabContract.Model. Each get() first obtains a
 * TopicDetailTabModel from modelProvider, then runs it through the module's
 * provideTopicDetailTabModel and rejects a null outcome. create wires a module to a provider. The
 * static proxy covers callers that already hold the model.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.TopicDetailTabContract;
import com.ixsafen.dznews.mvp.model.data.news.TopicDetailTabModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicDetailTabModule_ProvideTopicDetailTabModelFactory implements Factory<TopicDetailTabContract.Model> {
  private final TopicDetailTabModule module;

  /**
   * Queried once for every get() call; this factory keeps no instance between calls.
   */
  private final Provider<TopicDetailTabModel> modelProvider;

  public TopicDetailTabModule_ProvideTopicDetailTabModelFactory(
      TopicDetailTabModule module, Provider<TopicDetailTabModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TopicDetailTabContract.Model get() {
    // The provider runs first and the module second, and only the module's return value is
    // null-checked.
    return Preconditions.checkNotNull(
        module.provideTopicDetailTabModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TopicDetailTabModule_ProvideTopicDetailTabModelFactory create(
      TopicDetailTabModule module, Provider<TopicDetailTabModel> modelProvider) {
    return new TopicDetailTabModule_ProvideTopicDetailTabModelFactory(module, modelProvider);
  }

  /**
   * Uses the caller's model as is, with no provider lookup.
   */
  public static TopicDetailTabContract.Model proxyProvideTopicDetailTabModel(
      TopicDetailTabModule instance, TopicDetailTabModel model) {
    return Preconditions.checkNotNull(
        instance.provideTopicDetailTabModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
