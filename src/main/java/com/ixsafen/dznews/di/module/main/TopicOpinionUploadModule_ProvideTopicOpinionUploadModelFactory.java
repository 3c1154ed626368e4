/*
 * Supplies the TopicOpinionUploadContract.Model binding by taking a TopicOpinionUploadModel from
 * the held provider and passing it through the module's provideTopicOpinionUploadModel method.
 * Each get() call asks the provider again, so whether callers share one instance depends on the
 * provider and any scoping wrapper, not on this class. The static proxy method makes the same
 * module call and null check on a model supplied directly.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TopicOpinionUploadContract;
import com.ixsafen.dznews.mvp.model.data.main.TopicOpinionUploadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicOpinionUploadModule_ProvideTopicOpinionUploadModelFactory implements Factory<TopicOpinionUploadContract.Model> {
    private final TopicOpinionUploadModule module;
    private final Provider<TopicOpinionUploadModel> modelProvider;

    public TopicOpinionUploadModule_ProvideTopicOpinionUploadModelFactory(TopicOpinionUploadModule topicOpinionUploadModule, Provider<TopicOpinionUploadModel> provider) {
        this.module = topicOpinionUploadModule;
        this.modelProvider = provider;
    }

    @Override
    public TopicOpinionUploadContract.Model get() {
        // The provider is read before the module method runs, and a null return from that method
        // raises a NullPointerException with the message shown instead of reaching an injection
        // site.
        return Preconditions.checkNotNull(this.module.provideTopicOpinionUploadModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TopicOpinionUploadModule_ProvideTopicOpinionUploadModelFactory create(TopicOpinionUploadModule topicOpinionUploadModule, Provider<TopicOpinionUploadModel> provider) {
        return new TopicOpinionUploadModule_ProvideTopicOpinionUploadModelFactory(topicOpinionUploadModule, provider);
    }

    public static TopicOpinionUploadContract.Model proxyProvideTopicOpinionUploadModel(TopicOpinionUploadModule topicOpinionUploadModule, TopicOpinionUploadModel topicOpinionUploadModel) {
        return Preconditions.checkNotNull(topicOpinionUploadModule.provideTopicOpinionUploadModel(topicOpinionUploadModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
