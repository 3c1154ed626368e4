/*
 * Binds the constructor's view and an injected SubjectDetailModel as SubjectDetailContract's View
 * and Model through the provideThemeDetailView and provideThemeDetailModel methods, both marked
 * FragmentScope.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.SubjectDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.SubjectDetailModel;

import dagger.Provides;

@dagger.Module
public class SubjectDetailModule {

    private SubjectDetailContract.View view;

    public SubjectDetailModule(SubjectDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SubjectDetailContract.View provideThemeDetailView() {
        return view;
    }


    @FragmentScope
    @Provides
    SubjectDetailContract.Model provideThemeDetailModel(SubjectDetailModel model) {
        return model;
    }
}
