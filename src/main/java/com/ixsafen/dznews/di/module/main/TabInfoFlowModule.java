/*
 * Dagger module for the TabInfoFlow fragment that keeps the View passed to its constructor. Once
 * per FragmentScope it provides that View and an injected TabInfoFlowModel as the contract Model,
 * so the presenter depends on TabInfoFlowContract alone.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;
import com.ixsafen.dznews.mvp.model.data.main.TabInfoFlowModel;

import dagger.Provides;

@dagger.Module
public class TabInfoFlowModule {
    private TabInfoFlowContract.View view;

    /**
     * 构建fragmentModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TabInfoFlowModule(TabInfoFlowContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabInfoFlowContract.View provideTabInfoFlowView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TabInfoFlowContract.Model provideTabInfoFlowModel(TabInfoFlowModel model) {
        return model;
    }
}
