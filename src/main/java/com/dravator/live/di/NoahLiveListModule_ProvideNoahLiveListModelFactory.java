/*
 * Dagger factory that supplies the list screen's Model. Each get() takes a fresh NoahLiveListModel
 * from the provider, hands it to the module's provides method and checks the result. A null result
 * makes Preconditions.checkNotNull throw a NullPointerException with the message given. The static
 * proxy does the same for a model that is already built.
 */
package com.dravator.live.di;

import com.dravator.live.contract.NoahLiveListContract;
import com.dravator.live.model.NoahLiveListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoahLiveListModule_ProvideNoahLiveListModelFactory
        implements Factory<NoahLiveListContract.Model> {
    private final NoahLiveListModule module;

    /**
     * One call to get() on this factory causes one call to get() on this provider.
     */
    private final Provider<NoahLiveListModel> modelProvider;

    public NoahLiveListModule_ProvideNoahLiveListModelFactory(
            NoahLiveListModule module, Provider<NoahLiveListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public NoahLiveListContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideNoahLiveListModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NoahLiveListModule_ProvideNoahLiveListModelFactory create(
            NoahLiveListModule module, Provider<NoahLiveListModel> modelProvider) {
        return new NoahLiveListModule_ProvideNoahLiveListModelFactory(module, modelProvider);
    }

    /**
     * Takes a built model instead of a Provider but keeps the same null check as get().
     */
    public static NoahLiveListContract.Model proxyProvideNoahLiveListModel(
            NoahLiveListModule instance, NoahLiveListModel model) {
        return Preconditions.checkNotNull(
                instance.provideNoahLiveListModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
