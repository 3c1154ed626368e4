/*
 * Dagger module that binds the view given to its constructor and a NavigatorListFModel, as the two
 * halves of NavigatorListFContract, within FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListFModel;

import dagger.Provides;

@dagger.Module
public class NavigatorListFModule {
    private NavigatorListFContract.View view;

    /**
     * 构建NavigatorListFModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public NavigatorListFModule(NavigatorListFContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NavigatorListFContract.View provideNavigatorListFView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    NavigatorListFContract.Model provideNavigatorListFModel(NavigatorListFModel model) {
        // Returned unchanged; this compiles only because NavigatorListFModel implements
        // NavigatorListFContract.Model, so Dagger builds the concrete class and callers see the
        // interface.
        return model;
    }
}
