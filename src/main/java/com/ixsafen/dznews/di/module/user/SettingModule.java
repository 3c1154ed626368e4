/*
 * Supplies the settings screen's View and Model for injection: the View given to the constructor
 * is kept and returned unchanged, and the injected SettingModel is handed back as the contract
 * Model.
 */
package com.ixsafen.dznews.di.module.user;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.user.SettingContract;
import com.ixsafen.dznews.mvp.model.data.user.SettingModel;

import dagger.Provides;

@dagger.Module
public class SettingModule {
    private SettingContract.View view;

    /**
     * 构建SettingModule时,将View的实现类传进来,这样就可以提供View的实现类给 {@link dagger.internal.Factory}的create()函数
     */
    public SettingModule(SettingContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SettingContract.View provideSettingView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SettingContract.Model provideSettingModel(SettingModel model) {
        return model;
    }
}
