/*
 * Dagger module for the TopicOpinionUpload fragment whose constructor keeps the fragment's View.
 * The provide methods hand that View, and an injected TopicOpinionUploadModel exposed as
 * TopicOpinionUploadContract.Model, to the presenter, each limited to one instance within a
 * FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.TopicOpinionUploadContract;
import com.ixsafen.dznews.mvp.model.data.main.TopicOpinionUploadModel;

import dagger.Provides;

@dagger.Module
public class TopicOpinionUploadModule {
    private TopicOpinionUploadContract.View view;

    /**
     * 构建fragmentModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TopicOpinionUploadModule(TopicOpinionUploadContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TopicOpinionUploadContract.View provideTopicOpinionUploadView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TopicOpinionUploadContract.Model provideTopicOpinionUploadModel(TopicOpinionUploadModel model) {
        return model;
    }
}
