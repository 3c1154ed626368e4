/*
 * Produces DetailCommentsContract.View by asking the stored module for its view each time get()
 * runs. The static proxy method does the same for a module supplied as an argument and applies the
 * same null check.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailCommentsModule_ProvideDetailCommentsViewFactory implements Factory<DetailCommentsContract.View> {
    private final DetailCommentsModule module;

    public DetailCommentsModule_ProvideDetailCommentsViewFactory(DetailCommentsModule detailCommentsModule) {
        this.module = detailCommentsModule;
    }

    @Override
    public DetailCommentsContract.View get() {
        // A null from provideDetailCommentsView, for instance when the module was built with a
        // null view, throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(this.module.provideDetailCommentsView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DetailCommentsModule_ProvideDetailCommentsViewFactory create(DetailCommentsModule detailCommentsModule) {
        return new DetailCommentsModule_ProvideDetailCommentsViewFactory(detailCommentsModule);
    }

    public static DetailCommentsContract.View proxyProvideDetailCommentsView(DetailCommentsModule detailCommentsModule) {
        return Preconditions.checkNotNull(detailCommentsModule.provideDetailCommentsView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
