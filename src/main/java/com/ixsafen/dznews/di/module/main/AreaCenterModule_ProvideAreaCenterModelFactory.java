/*
 * Creates AreaCenterContract.Model values for Dagger: each get() pulls an AreaCenterModel from the
 * provider, passes it to AreaCenterModule.provideAreaCenterModel and null-checks the returned
 * object.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.data.main.AreaCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaCenterModule_ProvideAreaCenterModelFactory implements Factory<AreaCenterContract.Model> {
    private final AreaCenterModule module;
    /**
     * The model argument's source; this factory asks it anew on each call and keeps nothing
     * itself.
     */
    private final Provider<AreaCenterModel> modelProvider;

    public AreaCenterModule_ProvideAreaCenterModelFactory(AreaCenterModule module, Provider<AreaCenterModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AreaCenterContract.Model get() {
        // Preconditions.checkNotNull returns the reference when non-null and otherwise throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideAreaCenterModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AreaCenterModule_ProvideAreaCenterModelFactory create(
            AreaCenterModule module, Provider<AreaCenterModel> modelProvider) {
        return new AreaCenterModule_ProvideAreaCenterModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link AreaCenterModule#provideAreaCenterModel(AreaCenterModel)}.
     */
    public static AreaCenterContract.Model proxyProvideAreaCenterModel(
            AreaCenterModule instance, AreaCenterModel model) {
        // For callers that already built the AreaCenterModel: same module call and null check, no
        // provider needed.
        return Preconditions.checkNotNull(
                instance.provideAreaCenterModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
