/*
 * Dagger module for the TabDep fragment that stores the View given at construction. Within one
 * FragmentScope it supplies that View and an injected TabDepModel, exposed as
 * TabDepContract.Model, for the presenter.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.TabDepContract;
import com.ixsafen.dznews.mvp.model.data.main.TabDepModel;

import dagger.Provides;

@dagger.Module
public class TabDepModule {
    private TabDepContract.View view;

    /**
     * 构建fragmentModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TabDepModule(TabDepContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabDepContract.View provideTabDepView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TabDepContract.Model provideTabDepModel(TabDepModel model) {
        return model;
    }
}
