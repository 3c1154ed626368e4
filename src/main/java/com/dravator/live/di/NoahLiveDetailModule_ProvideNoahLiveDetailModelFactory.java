/*
 * Dagger factory that supplies the detail screen's Model. On each get() it pulls a
 * NoahLiveDetailModel from its provider, passes it through the module's provides method and checks
 * the result. A null result makes Preconditions.checkNotNull throw a NullPointerException carrying
 * the given message. The static proxy method applies the same check to a model that has already
 * been built.
 */
package com.dravator.live.di;

import com.dravator.live.contract.NoahLiveDetailContract;
import com.dravator.live.model.NoahLiveDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoahLiveDetailModule_ProvideNoahLiveDetailModelFactory
        implements Factory<NoahLiveDetailContract.Model> {
    private final NoahLiveDetailModule module;

    /**
     * Each call to get() on this factory calls get() on this provider once.
     */
    private final Provider<NoahLiveDetailModel> modelProvider;

    public NoahLiveDetailModule_ProvideNoahLiveDetailModelFactory(
            NoahLiveDetailModule module, Provider<NoahLiveDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public NoahLiveDetailContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideNoahLiveDetailModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NoahLiveDetailModule_ProvideNoahLiveDetailModelFactory create(
            NoahLiveDetailModule module, Provider<NoahLiveDetailModel> modelProvider) {
        return new NoahLiveDetailModule_ProvideNoahLiveDetailModelFactory(module, modelProvider);
    }

    /**
     * Takes a ready model instead of a Provider but keeps the same null check, so both paths
     * reject a null binding alike.
     */
    public static NoahLiveDetailContract.Model proxyProvideNoahLiveDetailModel(
            NoahLiveDetailModule instance, NoahLiveDetailModel model) {
        return Preconditions.checkNotNull(
                instance.provideNoahLiveDetailModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
