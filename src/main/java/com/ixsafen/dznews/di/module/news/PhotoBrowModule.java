/*
 * Offers the constructor's view and an injected PhotoBrowModel as the PhotoBrowContract View and
 * Model, both under FragmentScope.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;
import com.ixsafen.dznews.mvp.model.data.news.PhotoBrowModel;

import dagger.Provides;

@dagger.Module
public class PhotoBrowModule {

    private PhotoBrowContract.View view;

    public PhotoBrowModule(PhotoBrowContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PhotoBrowContract.View providePhotoBrowView() {
        return view;
    }


    @FragmentScope
    @Provides
    PhotoBrowContract.Model providePhotoBrowModel(PhotoBrowModel model) {
        return model;
    }
}
