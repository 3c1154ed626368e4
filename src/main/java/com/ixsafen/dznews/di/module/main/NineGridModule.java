/*
 * Dagger module that binds the NineGridContract view given at construction and a NineGridModel as
 * the contract's Model, each under FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.NineGridContract;
import com.ixsafen.dznews.mvp.model.data.main.NineGridModel;

import dagger.Provides;

@dagger.Module
public class NineGridModule {
    private NineGridContract.View view;

    /**
     * 构建NineGridModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public NineGridModule(NineGridContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NineGridContract.View provideNineGridView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    NineGridContract.Model provideNineGridModel(NineGridModel model) {
        // Passes the injected NineGridModel straight through with no wrapping, so the Model
        // binding is that same object.
        return model;
    }
}
