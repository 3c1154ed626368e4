/*
 * Dagger factory that returns the View held by NoahLiveDetailModule. The instance comes from the
 * module's provides method, and checkNotNull turns a null into a NullPointerException. This can
 * happen when the module was built with a null view.
 */
package com.dravator.live.di;

import com.dravator.live.contract.NoahLiveDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoahLiveDetailModule_ProvideNoahLiveDetailViewFactory
        implements Factory<NoahLiveDetailContract.View> {
    private final NoahLiveDetailModule module;

    public NoahLiveDetailModule_ProvideNoahLiveDetailViewFactory(
            NoahLiveDetailModule module) {
        this.module = module;
    }

    @Override
    public NoahLiveDetailContract.View get() {
        return Preconditions.checkNotNull(
                module.provideNoahLiveDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NoahLiveDetailModule_ProvideNoahLiveDetailViewFactory create(
            NoahLiveDetailModule module) {
        return new NoahLiveDetailModule_ProvideNoahLiveDetailViewFactory(module);
    }

    /**
     * Static path for a caller that already holds the module; it runs the same null check as
     * get().
     */
    public static NoahLiveDetailContract.View proxyProvideNoahLiveDetailView(NoahLiveDetailModule instance) {
        return Preconditions.checkNotNull(
                instance.provideNoahLiveDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
