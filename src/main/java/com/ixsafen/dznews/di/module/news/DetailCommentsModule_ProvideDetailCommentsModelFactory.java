/*
 * Produces DetailCommentsContract.Model for injection by fetching a DetailCommentsModel from the
 * stored provider and handing it to the module's provideDetailCommentsModel. Because get() reads
 * the provider on every call, instance sharing is left to the provider and any scope around this
 * factory. The static proxy method does the same module call and null check on a model passed in
 * directly.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;
import com.ixsafen.dznews.mvp.model.data.news.DetailCommentsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailCommentsModule_ProvideDetailCommentsModelFactory implements Factory<DetailCommentsContract.Model> {
    private final DetailCommentsModule module;
    private final Provider<DetailCommentsModel> modelProvider;

    public DetailCommentsModule_ProvideDetailCommentsModelFactory(DetailCommentsModule detailCommentsModule, Provider<DetailCommentsModel> provider) {
        this.module = detailCommentsModule;
        this.modelProvider = provider;
    }

    @Override
    public DetailCommentsContract.Model get() {
        // The provider is read first, and the module's result is checked, so a null return throws
        // a NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(this.module.provideDetailCommentsModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DetailCommentsModule_ProvideDetailCommentsModelFactory create(DetailCommentsModule detailCommentsModule, Provider<DetailCommentsModel> provider) {
        return new DetailCommentsModule_ProvideDetailCommentsModelFactory(detailCommentsModule, provider);
    }

    public static DetailCommentsContract.Model proxyProvideDetailCommentsModel(DetailCommentsModule detailCommentsModule, DetailCommentsModel detailCommentsModel) {
        return Preconditions.checkNotNull(detailCommentsModule.provideDetailCommentsModel(detailCommentsModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
