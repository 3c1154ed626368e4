/*
 * Dagger module for the TabHomeScore fragment whose constructor captures the fragment's View. The
 * two provide methods hand that View and an injected TabHomeScoreModel, typed as
 * TabHomeScoreContract.Model, to the presenter, each kept as a single instance per FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.TabHomeScoreContract;
import com.ixsafen.dznews.mvp.model.data.main.TabHomeScoreModel;

import dagger.Provides;

@dagger.Module
public class TabHomeScoreModule {
    private TabHomeScoreContract.View view;

    /**
     * 构建fragmentModule时将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TabHomeScoreModule(TabHomeScoreContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabHomeScoreContract.View provideTabHomeScoreView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TabHomeScoreContract.Model provideTabHomeScoreModel(TabHomeScoreModel model) {
        return model;
    }
}
