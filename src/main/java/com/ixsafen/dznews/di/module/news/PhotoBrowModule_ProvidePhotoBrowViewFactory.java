/*
 * Yields PhotoBrowContract.View from the stored module's providePhotoBrowView each time get()
 * runs. The static proxy method does the same for a module given as an argument.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoBrowModule_ProvidePhotoBrowViewFactory implements Factory<PhotoBrowContract.View> {
    private final PhotoBrowModule module;

    public PhotoBrowModule_ProvidePhotoBrowViewFactory(PhotoBrowModule photoBrowModule) {
        this.module = photoBrowModule;
    }

    @Override
    public PhotoBrowContract.View get() {
        // If the module holds a null view, this check throws a NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(this.module.providePhotoBrowView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PhotoBrowModule_ProvidePhotoBrowViewFactory create(PhotoBrowModule photoBrowModule) {
        return new PhotoBrowModule_ProvidePhotoBrowViewFactory(photoBrowModule);
    }

    public static PhotoBrowContract.View proxyProvidePhotoBrowView(PhotoBrowModule photoBrowModule) {
        return Preconditions.checkNotNull(photoBrowModule.providePhotoBrowView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
