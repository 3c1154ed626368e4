/*
 * Dagger module for the video detail screen. It returns the view given at construction and exposes
 * the injected VideoDetailModel as the Model, both under FragmentScope.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.VideoDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.VideoDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoDetailModule {

    private VideoDetailContract.View view;
    /**
     * Stores the view so that provideVideoDetailView can return it later.
     */
    public VideoDetailModule(VideoDetailContract.View view){
        this.view = view;
    }

    @FragmentScope
    @Provides
    VideoDetailContract.View provideVideoDetailView() {
        return view;
    }


    /**
     * Relies on Dagger to construct VideoDetailModel and passes it through unchanged.
     */
    @FragmentScope
    @Provides
    VideoDetailContract.Model provideVideoDetailModel(VideoDetailModel model) {
        return model;
    }

}
