/*
 * Builds NewsDetailContract.View values from the stored module's provideNewsDetailView on each
 * get(). The static proxy method does the same lookup and check for a module passed in.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsDetailModule_ProvideNewsDetailViewFactory implements Factory<NewsDetailContract.View> {
    private final NewsDetailModule module;

    public NewsDetailModule_ProvideNewsDetailViewFactory(NewsDetailModule newsDetailModule) {
        this.module = newsDetailModule;
    }

    @Override
    public NewsDetailContract.View get() {
        // A null view held by the module fails at this point with a NullPointerException carrying
        // the message below.
        return Preconditions.checkNotNull(this.module.provideNewsDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NewsDetailModule_ProvideNewsDetailViewFactory create(NewsDetailModule newsDetailModule) {
        return new NewsDetailModule_ProvideNewsDetailViewFactory(newsDetailModule);
    }

    public static NewsDetailContract.View proxyProvideNewsDetailView(NewsDetailModule newsDetailModule) {
        return Preconditions.checkNotNull(newsDetailModule.provideNewsDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
