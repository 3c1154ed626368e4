/*
 * Dagger module for one fragment's TabCloud screen that keeps the View passed to its constructor.
 * It offers that View, and an injected TabCloudModel typed as the contract Model, to the
 * presenter, with both bindings limited to one instance per FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;
import com.ixsafen.dznews.mvp.model.data.main.TabCloudModel;

import dagger.Provides;

@dagger.Module
public class TabCloudModule {
    private TabCloudContract.View view;

    /**
     * 构建fragmentModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TabCloudModule(TabCloudContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabCloudContract.View provideTabCloudView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TabCloudContract.Model provideTabCloudModel(TabCloudModel model) {
        return model;
    }
}
