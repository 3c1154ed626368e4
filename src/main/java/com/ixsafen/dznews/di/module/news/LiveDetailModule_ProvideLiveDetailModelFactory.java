/*
 * Answers requests for LiveDetailContract.Model by getting a LiveDetailModel from the stored
 * provider and passing it through the module's provideLiveDetailModel. Each get() goes back to the
 * provider rather than caching a result here. The static proxy method makes the same call on a
 * model already in hand.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.LiveDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveDetailModule_ProvideLiveDetailModelFactory implements Factory<LiveDetailContract.Model> {
    private final LiveDetailModule module;
    private final Provider<LiveDetailModel> modelProvider;

    public LiveDetailModule_ProvideLiveDetailModelFactory(LiveDetailModule liveDetailModule, Provider<LiveDetailModel> provider) {
        this.module = liveDetailModule;
        this.modelProvider = provider;
    }

    @Override
    public LiveDetailContract.Model get() {
        // A null result from the module method is turned into a NullPointerException with this
        // message, so a null Model never reaches a caller.
        return Preconditions.checkNotNull(this.module.provideLiveDetailModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LiveDetailModule_ProvideLiveDetailModelFactory create(LiveDetailModule liveDetailModule, Provider<LiveDetailModel> provider) {
        return new LiveDetailModule_ProvideLiveDetailModelFactory(liveDetailModule, provider);
    }

    public static LiveDetailContract.Model proxyProvideLiveDetailModel(LiveDetailModule liveDetailModule, LiveDetailModel liveDetailModel) {
        return Preconditions.checkNotNull(liveDetailModule.provideLiveDetailModel(liveDetailModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
