/*
 * Supplies the attention-detail screen's view and model to Dagger: the view stored at construction
 * and the injected AttentionDetailModel, exposed through AttentionDetailContract types and marked
 * @FragmentScope.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.AttentionDetailContract;
import com.ixsafen.dznews.mvp.model.data.main.AttentionDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AttentionDetailModule {
    /**
     * Set once by the constructor and only read afterwards, by provideAttentionDetailView.
     */
    private AttentionDetailContract.View view;

    /**
     * 构建AttentionDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AttentionDetailModule(AttentionDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AttentionDetailContract.View provideAttentionDetailView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    AttentionDetailContract.Model provideAttentionDetailModel(AttentionDetailModel model) {
        return model;
    }


}
