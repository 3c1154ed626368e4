/*
 * Builds NewsDetailContract.Model values by taking a NewsDetailModel from the stored provider and
 * passing it to the module's provideNewsDetailModel. Each get() call goes back to the provider,
 * and the static proxy method applies the same step to a model supplied directly.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.NewsDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsDetailModule_ProvideNewsDetailModelFactory implements Factory<NewsDetailContract.Model> {
    private final NewsDetailModule module;
    private final Provider<NewsDetailModel> modelProvider;

    public NewsDetailModule_ProvideNewsDetailModelFactory(NewsDetailModule newsDetailModule, Provider<NewsDetailModel> provider) {
        this.module = newsDetailModule;
        this.modelProvider = provider;
    }

    @Override
    public NewsDetailContract.Model get() {
        // The module method's return is checked, so a null throws a NullPointerException with this
        // message rather than being injected.
        return Preconditions.checkNotNull(this.module.provideNewsDetailModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NewsDetailModule_ProvideNewsDetailModelFactory create(NewsDetailModule newsDetailModule, Provider<NewsDetailModel> provider) {
        return new NewsDetailModule_ProvideNewsDetailModelFactory(newsDetailModule, provider);
    }

    public static NewsDetailContract.Model proxyProvideNewsDetailModel(NewsDetailModule newsDetailModule, NewsDetailModel newsDetailModel) {
        return Preconditions.checkNotNull(newsDetailModule.provideNewsDetailModel(newsDetailModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
