/*
 * Wraps AttentionCenterModule.provideAttentionCenterView as a Dagger Factory: each get() reads the
 * module's stored view and throws NullPointerException when that view is null.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.AttentionCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttentionCenterModule_ProvideAttentionCenterViewFactory implements Factory<AttentionCenterContract.View> {
    /**
     * The same module answers every call; this factory holds no view of its own.
     */
    private final AttentionCenterModule module;

    public AttentionCenterModule_ProvideAttentionCenterViewFactory(AttentionCenterModule module) {
        this.module = module;
    }

    @Override
    public AttentionCenterContract.View get() {
        // Since the module is queried again each time, no result is cached between calls.
        return Preconditions.checkNotNull(
                module.provideAttentionCenterView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AttentionCenterModule_ProvideAttentionCenterViewFactory create(AttentionCenterModule module) {
        return new AttentionCenterModule_ProvideAttentionCenterViewFactory(module);
    }

    /**
     * Proxies {@link AttentionCenterModule#provideAttentionCenterView()}.
     */
    public static AttentionCenterContract.View proxyProvideAttentionCenterView(AttentionCenterModule instance) {
        // Static form of get() for callers that hold only the module.
        return Preconditions.checkNotNull(
                instance.provideAttentionCenterView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
