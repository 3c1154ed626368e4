/*
 * Dagger module for the topic detail tab. It supplies the View passed to its constructor and binds
 * the injected TopicDetailTabModel as the contract's Model, both fragment-scoped.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.TopicDetailTabContract;
import com.ixsafen.dznews.mvp.model.data.news.TopicDetailTabModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TopicDetailTabModule {

    /**
     * Assigned only in the constructor, so every View request answers with this one object.
     */
    private TopicDetailTabContract.View view;

    public TopicDetailTabModule(TopicDetailTabContract.View view){
        this.view = view;
    }

    @FragmentScope
    @Provides
    TopicDetailTabContract.View provideTopicDetailTabView() {
        return view;
    }


    /**
     * Dagger injects the concrete TopicDetailTabModel, and this method only narrows it to the
     * contract type.
     */
    @FragmentScope
    @Provides
    TopicDetailTabContract.Model provideTopicDetailTabModel(TopicDetailTabModel model) {
        return model;
    }
}
