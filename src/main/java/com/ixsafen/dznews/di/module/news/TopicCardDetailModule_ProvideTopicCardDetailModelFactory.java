/*
 * Builds TopicCardDetailContract.Model instances for Dagger. get() pulls a TopicCardDetailModel
 * from the stored provider, hands it to the module's provideTopicCardDetailModel, and throws if
 * that yields null. create pairs a module with a provider. The static proxy applies the same
 * module method to a model the caller already has.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.TopicCardDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.TopicCardDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicCardDetailModule_ProvideTopicCardDetailModelFactory implements Factory<TopicCardDetailContract.Model> {
  private final TopicCardDetailModule module;

  /**
   * Source of the concrete model; each get() call asks it again.
   */
  private final Provider<TopicCardDetailModel> modelProvider;

  public TopicCardDetailModule_ProvideTopicCardDetailModelFactory(
      TopicCardDetailModule module, Provider<TopicCardDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TopicCardDetailContract.Model get() {
    // The module method returns its argument, so the result is the provider's instance seen
    // through the contract interface.
    return Preconditions.checkNotNull(
        module.provideTopicCardDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TopicCardDetailModule_ProvideTopicCardDetailModelFactory create(
      TopicCardDetailModule module, Provider<TopicCardDetailModel> modelProvider) {
    return new TopicCardDetailModule_ProvideTopicCardDetailModelFactory(module, modelProvider);
  }

  /**
   * No provider is involved here; the given model is routed straight through the module method and
   * null-checked.
   */
  public static TopicCardDetailContract.Model proxyProvideTopicCardDetailModel(
      TopicCardDetailModule instance, TopicCardDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideTopicCardDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
