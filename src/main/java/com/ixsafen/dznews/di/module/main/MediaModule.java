/*
 * Binds the Media View and Model contracts at fragment scope: the View is the constructor
 * argument, and the Model is the injected MediaModel, passed through unchanged.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.MediaContract;
import com.ixsafen.dznews.mvp.model.data.main.MediaModel;

import dagger.Provides;

@dagger.Module
public class MediaModule {
    private MediaContract.View view;

    /**
     * 构建MediaModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MediaModule(MediaContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MediaContract.View provideMediaView() {
        return this.view;
    }


    /**
     * MediaModel comes from the graph, so it needs a binding of its own for this method to be
     * callable.
     */
    @FragmentScope
    @Provides
    MediaContract.Model provideMediaModel(MediaModel model) {
        return model;
    }
}
