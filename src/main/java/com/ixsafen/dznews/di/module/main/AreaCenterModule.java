/*
 * Supplies the area screen's view and model to Dagger; the view is the one given to the
 * constructor and the model is the injected AreaCenterModel, both marked @FragmentScope and typed
 * by AreaCenterContract.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.data.main.AreaCenterModel;

import dagger.Module;
import dagger.Provides;

/**
 * 区域页面module
 */

@Module
public class AreaCenterModule {
    private AreaCenterContract.View view;

    /**
     * 构建AreaCenterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AreaCenterModule(AreaCenterContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AreaCenterContract.View provideAreaCenterView() {
        return this.view;
    }


    /**
     * Returns the injected model as-is, only narrowing its type to the contract's Model interface.
     */
    @FragmentScope
    @Provides
    AreaCenterContract.Model provideAreaCenterModel(AreaCenterModel model) {
        return model;
    }


}
