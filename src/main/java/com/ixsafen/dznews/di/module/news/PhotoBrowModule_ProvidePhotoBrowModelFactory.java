/*
 * Turns a PhotoBrowModel from the stored provider into the PhotoBrowContract.Model binding through
 * the module's providePhotoBrowModel. get() consults the provider on every call, and the static
 * proxy method performs the same conversion for a model passed in.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;
import com.ixsafen.dznews.mvp.model.data.news.PhotoBrowModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoBrowModule_ProvidePhotoBrowModelFactory implements Factory<PhotoBrowContract.Model> {
    private final PhotoBrowModule module;
    private final Provider<PhotoBrowModel> modelProvider;

    public PhotoBrowModule_ProvidePhotoBrowModelFactory(PhotoBrowModule photoBrowModule, Provider<PhotoBrowModel> provider) {
        this.module = photoBrowModule;
        this.modelProvider = provider;
    }

    @Override
    public PhotoBrowContract.Model get() {
        // A null from providePhotoBrowModel raises a NullPointerException with this message
        // instead of being passed on to an injection site.
        return Preconditions.checkNotNull(this.module.providePhotoBrowModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PhotoBrowModule_ProvidePhotoBrowModelFactory create(PhotoBrowModule photoBrowModule, Provider<PhotoBrowModel> provider) {
        return new PhotoBrowModule_ProvidePhotoBrowModelFactory(photoBrowModule, provider);
    }

    public static PhotoBrowContract.Model proxyProvidePhotoBrowModel(PhotoBrowModule photoBrowModule, PhotoBrowModel photoBrowModel) {
        return Preconditions.checkNotNull(photoBrowModule.providePhotoBrowModel(photoBrowModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
