/*
 * Binds the DepQuiz View and Model contracts at fragment scope: the View is the constructor
 * argument, and the Model is the injected DepQuizModel, returned without change.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;
import com.ixsafen.dznews.mvp.model.data.main.DepQuizModel;

import dagger.Provides;

@dagger.Module
public class DepQuizModule {
    private DepQuizContract.View view;

    /**
     * 构建DepQuizModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public DepQuizModule(DepQuizContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    DepQuizContract.View provideDepQuizView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    DepQuizContract.Model provideDepQuizModel(DepQuizModel model) {
        return model;
    }
}
