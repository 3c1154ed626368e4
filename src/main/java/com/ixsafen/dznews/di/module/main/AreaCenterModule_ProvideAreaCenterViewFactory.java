/*
 * Adapts AreaCenterModule.provideAreaCenterView to Dagger's Factory, so get() reads the module's
 * stored view on each call and rejects null with a NullPointerException.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaCenterModule_ProvideAreaCenterViewFactory implements Factory<AreaCenterContract.View> {
    /**
     * Single module shared by every get(); whatever view it was built with is what this factory
     * returns.
     */
    private final AreaCenterModule module;

    public AreaCenterModule_ProvideAreaCenterViewFactory(AreaCenterModule module) {
        this.module = module;
    }

    @Override
    public AreaCenterContract.View get() {
        return Preconditions.checkNotNull(
                module.provideAreaCenterView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AreaCenterModule_ProvideAreaCenterViewFactory create(AreaCenterModule module) {
        return new AreaCenterModule_ProvideAreaCenterViewFactory(module);
    }

    /**
     * Proxies {@link AreaCenterModule#provideAreaCenterView()}.
     */
    public static AreaCenterContract.View proxyProvideAreaCenterView(AreaCenterModule instance) {
        // Static path to the same null-checked view, given the module directly.
        return Preconditions.checkNotNull(
                instance.provideAreaCenterView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
