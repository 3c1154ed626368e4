/*
 * Dagger factory returning the View stored in NoahLiveListModule. The module's provides method
 * supplies it, and checkNotNull throws a NullPointerException if it is null. That is what happens
 * when the module was constructed with a null view.
 */
package com.dravator.live.di;

import com.dravator.live.contract.NoahLiveListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoahLiveListModule_ProvideNoahLiveListViewFactory
        implements Factory<NoahLiveListContract.View> {
    private final NoahLiveListModule module;

    public NoahLiveListModule_ProvideNoahLiveListViewFactory(
            NoahLiveListModule module) {
        this.module = module;
    }

    @Override
    public NoahLiveListContract.View get() {
        return Preconditions.checkNotNull(
                module.provideNoahLiveListView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NoahLiveListModule_ProvideNoahLiveListViewFactory create(
            NoahLiveListModule module) {
        return new NoahLiveListModule_ProvideNoahLiveListViewFactory(module);
    }

    /**
     * Lets a caller holding the module get the View under the same null check as get().
     */
    public static NoahLiveListContract.View proxyProvideNoahLiveListView(NoahLiveListModule instance) {
        return Preconditions.checkNotNull(
                instance.provideNoahLiveListView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
