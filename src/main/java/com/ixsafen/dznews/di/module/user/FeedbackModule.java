/*
 * Supplies the feedback screen's View and Model for injection: the View passed to the constructor
 * is kept and returned unchanged, and the injected FeedbackModel is handed back as the contract
 * Model.
 */
package com.ixsafen.dznews.di.module.user;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.user.FeedbackContract;
import com.ixsafen.dznews.mvp.model.data.user.FeedbackModel;

import dagger.Provides;

@dagger.Module
public class FeedbackModule {
    private FeedbackContract.View view;

    /**
     * 构建FeedbackModule时,将View的实现类传进来,这样就可以提供View的实现类给 {@link dagger.internal.Factory}的create()函数
     */
    public FeedbackModule(FeedbackContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    FeedbackContract.View provideFeedbackView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    FeedbackContract.Model provideFeedbackModel(FeedbackModel model) {
        return model;
    }
}
