/*
 * Binds the column-edit View and Model contracts for a fragment-scoped component: the View is the
 * object handed to the constructor, and the Model is whatever ColumnEditModel the graph builds.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;
import com.ixsafen.dznews.mvp.model.data.main.ColumnEditModel;

import dagger.Provides;

@dagger.Module
public class ColumnEditModule {
    private ColumnEditContract.View view;

    /**
     * 构建ColumnEditModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ColumnEditModule(ColumnEditContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ColumnEditContract.View provideColumnEditView() {
        return this.view;
    }


    /**
     * The parameter is built by the injector and returned unchanged, so the graph needs its own
     * binding for ColumnEditModel.
     */
    @FragmentScope
    @Provides
    ColumnEditContract.Model provideColumnEditModel(ColumnEditModel model) {
        return model;
    }
}
