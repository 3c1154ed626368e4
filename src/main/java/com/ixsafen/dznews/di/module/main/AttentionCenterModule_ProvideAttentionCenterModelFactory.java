/*
 * Provides AttentionCenterContract.Model to Dagger by fetching an AttentionCenterModel from the
 * provider and running it through AttentionCenterModule.provideAttentionCenterModel, then
 * null-checking the result.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.AttentionCenterContract;
import com.ixsafen.dznews.mvp.model.data.main.AttentionCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttentionCenterModule_ProvideAttentionCenterModelFactory implements Factory<AttentionCenterContract.Model> {
    private final AttentionCenterModule module;
    /**
     * Queried on every get(); whether that hands back one shared instance or a new one depends on
     * the provider alone.
     */
    private final Provider<AttentionCenterModel> modelProvider;

    public AttentionCenterModule_ProvideAttentionCenterModelFactory(AttentionCenterModule module, Provider<AttentionCenterModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AttentionCenterContract.Model get() {
        // Steps run in this order: provider, module method, null check; a null return throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideAttentionCenterModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor.
     */
    public static AttentionCenterModule_ProvideAttentionCenterModelFactory create(
            AttentionCenterModule module, Provider<AttentionCenterModel> modelProvider) {
        return new AttentionCenterModule_ProvideAttentionCenterModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link AttentionCenterModule#provideAttentionCenterModel(AttentionCenterModel)}.
     */
    public static AttentionCenterContract.Model proxyProvideAttentionCenterModel(
            AttentionCenterModule instance, AttentionCenterModel model) {
        // Used when the AttentionCenterModel is already available, so the provider is bypassed
        // while the null rule stays the same.
        return Preconditions.checkNotNull(
                instance.provideAttentionCenterModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
