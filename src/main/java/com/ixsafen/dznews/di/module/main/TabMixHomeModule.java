/*
 * Dagger module for the TabMixHome fragment that holds the View passed in at construction. Scoped
 * to FragmentScope, it provides that View plus an injected TabMixHomeModel, exposed as
 * TabMixHomeContract.Model, for the presenter.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;
import com.ixsafen.dznews.mvp.model.data.main.TabMixHomeModel;

import dagger.Provides;

@dagger.Module
public class TabMixHomeModule {
    private TabMixHomeContract.View view;

    /**
     * 构建fragmentModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TabMixHomeModule(TabMixHomeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabMixHomeContract.View provideTabMixHomeView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TabMixHomeContract.Model provideTabMixHomeModel(TabMixHomeModel model) {
        return model;
    }
}
