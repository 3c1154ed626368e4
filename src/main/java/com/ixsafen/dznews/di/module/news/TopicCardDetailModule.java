/*
 * Dagger module for the topic card detail screen. It returns the view given at construction and
 * binds the injected TopicCardDetailModel as the contract's Model, each under FragmentScope.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.TopicCardDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.TopicCardDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TopicCardDetailModule {

    /**
     * The only source of the View binding, because this module adds no other way to set it.
     */
    private TopicCardDetailContract.View view;

    public TopicCardDetailModule(TopicCardDetailContract.View view){
        this.view = view;
    }

    @FragmentScope
    @Provides
    TopicCardDetailContract.View provideTopicCardDetailView() {
        return view;
    }


    /**
     * Declaring the concrete model as a parameter makes Dagger construct it before the interface
     * binding is satisfied.
     */
    @FragmentScope
    @Provides
    TopicCardDetailContract.Model provideTopicCardDetailModel(TopicCardDetailModel model) {
        return model;
    }

}
