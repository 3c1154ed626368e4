/*
 * Supplies the attention-center screen's view and model to Dagger: the constructor's view is
 * returned as given, and the injected AttentionCenterModel is exposed as
 * AttentionCenterContract.Model, both marked @FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.AttentionCenterContract;
import com.ixsafen.dznews.mvp.model.data.main.AttentionCenterModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AttentionCenterModule {
    private AttentionCenterContract.View view;

    /**
     * 构建AttentionCenterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AttentionCenterModule(AttentionCenterContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view without checking it; the view factory is where a null fails.
     */
    @FragmentScope
    @Provides
    AttentionCenterContract.View provideAttentionCenterView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    AttentionCenterContract.Model provideAttentionCenterModel(AttentionCenterModel model) {
        return model;
    }


}
