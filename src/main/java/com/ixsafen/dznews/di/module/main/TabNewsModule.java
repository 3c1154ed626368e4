/*
 * Dagger module for the TabNews fragment that stores the View handed to its constructor. It
 * provides that View, together with an injected TabNewsModel typed as TabNewsContract.Model, to
 * the presenter, with one instance of each per FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;
import com.ixsafen.dznews.mvp.model.data.main.TabNewsModel;

import dagger.Provides;

@dagger.Module
public class TabNewsModule {
    private TabNewsContract.View view;

    /**
     * 构建fragmentModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TabNewsModule(TabNewsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabNewsContract.View provideTabNewsView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TabNewsContract.Model provideTabNewsModel(TabNewsModel model) {
        return model;
    }
}
