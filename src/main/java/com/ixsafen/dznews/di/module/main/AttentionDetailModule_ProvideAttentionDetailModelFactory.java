/*
 * Supplies AttentionDetailContract.Model to Dagger: get() takes an AttentionDetailModel from the
 * provider, passes it to AttentionDetailModule.provideAttentionDetailModel and refuses a null
 * result.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.AttentionDetailContract;
import com.ixsafen.dznews.mvp.model.data.main.AttentionDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttentionDetailModule_ProvideAttentionDetailModelFactory implements Factory<AttentionDetailContract.Model> {
    private final AttentionDetailModule module;
    /**
     * Source of the model argument, asked once per get(); the factory keeps no result between
     * calls.
     */
    private final Provider<AttentionDetailModel> modelProvider;

    public AttentionDetailModule_ProvideAttentionDetailModelFactory(AttentionDetailModule module, Provider<AttentionDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AttentionDetailContract.Model get() {
        // The provider is called before the module method, and checkNotNull throws
        // NullPointerException with the message below if the method returns null.
        return Preconditions.checkNotNull(
                module.provideAttentionDetailModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static way to build the factory; identical to calling the constructor.
     */
    public static AttentionDetailModule_ProvideAttentionDetailModelFactory create(
            AttentionDetailModule module, Provider<AttentionDetailModel> modelProvider) {
        return new AttentionDetailModule_ProvideAttentionDetailModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link AttentionDetailModule#provideAttentionDetailModel(AttentionDetailModel)}.
     */
    public static AttentionDetailContract.Model proxyProvideAttentionDetailModel(
            AttentionDetailModule instance, AttentionDetailModel model) {
        // For a caller that already has the AttentionDetailModel: the provider is skipped, the
        // null rule is unchanged.
        return Preconditions.checkNotNull(
                instance.provideAttentionDetailModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
