/*
 * Binds the Learn View and Model contracts at fragment scope: the View is the object passed to the
 * constructor, and the Model is the injected LearnModel, returned unchanged.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.LearnContract;
import com.ixsafen.dznews.mvp.model.data.main.LearnModel;

import dagger.Provides;

@dagger.Module
public class LearnModule {
    private LearnContract.View view;

    /**
     * 构建LearnModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LearnModule(LearnContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LearnContract.View provideLearnView() {
        return this.view;
    }


    /**
     * The graph must be able to build LearnModel, since it arrives here as an injected parameter.
     */
    @FragmentScope
    @Provides
    LearnContract.Model provideLearnModel(LearnModel model) {
        return model;
    }
}
