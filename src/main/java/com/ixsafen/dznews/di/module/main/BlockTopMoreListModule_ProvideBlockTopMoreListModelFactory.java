/*
 * Produces BlockTopMoreListContract.Model for Dagger: each get() takes a BlockTopMoreListModel
 * from the provider, hands it to BlockTopMoreListModule.provideBlockTopMoreListModel and
 * null-checks the result.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;
import com.ixsafen.dznews.mvp.model.data.main.BlockTopMoreListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockTopMoreListModule_ProvideBlockTopMoreListModelFactory implements Factory<BlockTopMoreListContract.Model> {
    private final BlockTopMoreListModule module;
    /**
     * Asked on every get(); any sharing of the BlockTopMoreListModel instance is up to this
     * provider, not this class.
     */
    private final Provider<BlockTopMoreListModel> modelProvider;

    public BlockTopMoreListModule_ProvideBlockTopMoreListModelFactory(BlockTopMoreListModule module, Provider<BlockTopMoreListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BlockTopMoreListContract.Model get() {
        // Preconditions.checkNotNull returns the module's result when non-null and otherwise
        // throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideBlockTopMoreListModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static builder that simply calls the constructor with the same two arguments.
     */
    public static BlockTopMoreListModule_ProvideBlockTopMoreListModelFactory create(
            BlockTopMoreListModule module, Provider<BlockTopMoreListModel> modelProvider) {
        return new BlockTopMoreListModule_ProvideBlockTopMoreListModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link BlockTopMoreListModule#provideBlockTopMoreListModel(BlockTopMoreListModel)}.
     */
    public static BlockTopMoreListContract.Model proxyProvideBlockTopMoreListModel(
            BlockTopMoreListModule instance, BlockTopMoreListModel model) {
        // Bypasses the provider for a caller that already holds the BlockTopMoreListModel; the
        // null check matches get().
        return Preconditions.checkNotNull(
                instance.provideBlockTopMoreListModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
