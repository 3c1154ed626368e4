/*
 * Dagger module binding the ShortVideoDetailPageContract view handed to its constructor and a
 * ShortVideoDetailPageModel as the contract's Model, both under FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.ShortVideoDetailPageContract;
import com.ixsafen.dznews.mvp.model.data.main.ShortVideoDetailPageModel;

import dagger.Provides;

@dagger.Module
public class ShortVideoDetailPageModule {
    private ShortVideoDetailPageContract.View view;

    /**
     * 构建ShortVideoDetailPageModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public ShortVideoDetailPageModule(ShortVideoDetailPageContract.View view) {
        // Assigned once with no null check; a null here is accepted and only detected when the
        // view binding is requested.
        this.view = view;
    }

    @FragmentScope
    @Provides
    ShortVideoDetailPageContract.View provideShortVideoDetailPageView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    ShortVideoDetailPageContract.Model provideShortVideoDetailPageModel(ShortVideoDetailPageModel model) {
        return model;
    }
}
