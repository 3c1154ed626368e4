/*
 * Supplies the TopicOpinionUploadContract.View binding by asking the held module for its view on
 * every get() call. The factory takes no other inputs, so the result is whatever the module holds.
 * The static proxy method repeats that lookup and null check for a module passed in directly.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TopicOpinionUploadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicOpinionUploadModule_ProvideTopicOpinionUploadViewFactory implements Factory<TopicOpinionUploadContract.View> {
    private final TopicOpinionUploadModule module;

    public TopicOpinionUploadModule_ProvideTopicOpinionUploadViewFactory(TopicOpinionUploadModule topicOpinionUploadModule) {
        this.module = topicOpinionUploadModule;
    }

    @Override
    public TopicOpinionUploadContract.View get() {
        // If the module returns null, the check throws a NullPointerException with this message
        // rather than handing null to the presenter or other injection sites.
        return Preconditions.checkNotNull(this.module.provideTopicOpinionUploadView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TopicOpinionUploadModule_ProvideTopicOpinionUploadViewFactory create(TopicOpinionUploadModule topicOpinionUploadModule) {
        return new TopicOpinionUploadModule_ProvideTopicOpinionUploadViewFactory(topicOpinionUploadModule);
    }

    public static TopicOpinionUploadContract.View proxyProvideTopicOpinionUploadView(TopicOpinionUploadModule topicOpinionUploadModule) {
        return Preconditions.checkNotNull(topicOpinionUploadModule.provideTopicOpinionUploadView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
