/*
 * Dagger module pairing the NavigatorListContract view passed to its constructor with a
 * NavigatorListModel, both bound in FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListModel;

import dagger.Provides;

@dagger.Module
public class NavigatorListModule {
    private NavigatorListContract.View view;

    /**
     * 构建NavigatorListModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public NavigatorListModule(NavigatorListContract.View view) {
        // Stored without a null check; a null view is caught only later by the view factory's
        // checkNotNull.
        this.view = view;
    }

    @FragmentScope
    @Provides
    NavigatorListContract.View provideNavigatorListView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    NavigatorListContract.Model provideNavigatorListModel(NavigatorListModel model) {
        return model;
    }
}
