/*
 * Answers requests for LiveDetailContract.View by returning the stored module's
 * provideLiveDetailView result on each get(). The static proxy method does the same for a module
 * passed in.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveDetailModule_ProvideLiveDetailViewFactory implements Factory<LiveDetailContract.View> {
    private final LiveDetailModule module;

    public LiveDetailModule_ProvideLiveDetailViewFactory(LiveDetailModule liveDetailModule) {
        this.module = liveDetailModule;
    }

    @Override
    public LiveDetailContract.View get() {
        // If the module was given a null view, the lookup fails here with a NullPointerException
        // and this message.
        return Preconditions.checkNotNull(this.module.provideLiveDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LiveDetailModule_ProvideLiveDetailViewFactory create(LiveDetailModule liveDetailModule) {
        return new LiveDetailModule_ProvideLiveDetailViewFactory(liveDetailModule);
    }

    public static LiveDetailContract.View proxyProvideLiveDetailView(LiveDetailModule liveDetailModule) {
        return Preconditions.checkNotNull(liveDetailModule.provideLiveDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
