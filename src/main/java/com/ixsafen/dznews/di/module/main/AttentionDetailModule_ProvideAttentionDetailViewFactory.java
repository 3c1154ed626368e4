/*
 * Makes AttentionDetailModule.provideAttentionDetailView available as a Dagger Factory; each get()
 * returns the module's stored view after checking it is not null.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.AttentionDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttentionDetailModule_ProvideAttentionDetailViewFactory implements Factory<AttentionDetailContract.View> {
    /**
     * One module serves every get(); the view it returns is the one its constructor received.
     */
    private final AttentionDetailModule module;

    public AttentionDetailModule_ProvideAttentionDetailViewFactory(AttentionDetailModule module) {
        this.module = module;
    }

    @Override
    public AttentionDetailContract.View get() {
        // A null view triggers NullPointerException with the message below rather than being
        // passed to the consumer.
        return Preconditions.checkNotNull(
                module.provideAttentionDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AttentionDetailModule_ProvideAttentionDetailViewFactory create(AttentionDetailModule module) {
        return new AttentionDetailModule_ProvideAttentionDetailViewFactory(module);
    }

    /**
     * Proxies {@link AttentionDetailModule#provideAttentionDetailView()}.
     */
    public static AttentionDetailContract.View proxyProvideAttentionDetailView(AttentionDetailModule instance) {
        // Static route for callers that hold the module but not this factory.
        return Preconditions.checkNotNull(
                instance.provideAttentionDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
