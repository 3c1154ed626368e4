/*
 * Supplies SubjectDetailContract.Model by obtaining a SubjectDetailModel from the stored provider
 * and passing it through the module's provideThemeDetailModel. The provider is read on every
 * get(), so this factory keeps no instance of its own. The static proxy method makes the same
 * module call for a model already available.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.SubjectDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.SubjectDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubjectDetailModule_ProvideThemeDetailModelFactory implements Factory<SubjectDetailContract.Model> {
    private final SubjectDetailModule module;
    private final Provider<SubjectDetailModel> modelProvider;

    public SubjectDetailModule_ProvideThemeDetailModelFactory(SubjectDetailModule subjectDetailModule, Provider<SubjectDetailModel> provider) {
        this.module = subjectDetailModule;
        this.modelProvider = provider;
    }

    @Override
    public SubjectDetailContract.Model get() {
        // A null from provideThemeDetailModel is rejected with a NullPointerException carrying
        // this message, so no caller receives a null Model.
        return Preconditions.checkNotNull(this.module.provideThemeDetailModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SubjectDetailModule_ProvideThemeDetailModelFactory create(SubjectDetailModule subjectDetailModule, Provider<SubjectDetailModel> provider) {
        return new SubjectDetailModule_ProvideThemeDetailModelFactory(subjectDetailModule, provider);
    }

    /**
     * Bypasses the provider entirely and uses the caller's model instance, with the same null
     * check as get().
     */
    public static SubjectDetailContract.Model proxyProvideThemeDetailModel(SubjectDetailModule subjectDetailModule, SubjectDetailModel subjectDetailModel) {
        return Preconditions.checkNotNull(subjectDetailModule.provideThemeDetailModel(subjectDetailModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
