/*
 * Dagger module binding the RollingNewsListContract view handed to its constructor and a
 * RollingNewsListModel, typed as the contract's Model, within FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;
import com.ixsafen.dznews.mvp.model.data.main.RollingNewsListModel;

import dagger.Provides;

@dagger.Module
public class RollingNewsListModule {
    private RollingNewsListContract.View view;

    /**
     * 构建RollingNewsListModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public RollingNewsListModule(RollingNewsListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    RollingNewsListContract.View provideRollingNewsListView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    RollingNewsListContract.Model provideRollingNewsListModel(RollingNewsListModel model) {
        return model;
    }
}
