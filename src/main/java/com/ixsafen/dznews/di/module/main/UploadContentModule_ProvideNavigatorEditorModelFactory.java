/*
 * Resolves UploadContentContract.Model by pulling an UploadContentModel from the stored provider
 * and running it through the module's provideNavigatorEditorModel method. The module and the
 * provider are fixed at construction, and each get() consults the provider afresh. The static
 * proxy method gives the same result for a model instance already at hand.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.data.main.UploadContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadContentModule_ProvideNavigatorEditorModelFactory implements Factory<UploadContentContract.Model> {
    private final UploadContentModule module;
    /**
     * Source of the concrete model. It is read only inside get(), so constructing this factory
     * resolves nothing.
     */
    private final Provider<UploadContentModel> modelProvider;

    public UploadContentModule_ProvideNavigatorEditorModelFactory(UploadContentModule uploadContentModule, Provider<UploadContentModel> provider) {
        this.module = uploadContentModule;
        this.modelProvider = provider;
    }

    @Override
    public UploadContentContract.Model get() {
        // A null from provideNavigatorEditorModel becomes a NullPointerException carrying this
        // message, so callers never receive a null Model.
        return Preconditions.checkNotNull(this.module.provideNavigatorEditorModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UploadContentModule_ProvideNavigatorEditorModelFactory create(UploadContentModule uploadContentModule, Provider<UploadContentModel> provider) {
        return new UploadContentModule_ProvideNavigatorEditorModelFactory(uploadContentModule, provider);
    }

    public static UploadContentContract.Model proxyProvideNavigatorEditorModel(UploadContentModule uploadContentModule, UploadContentModel uploadContentModel) {
        return Preconditions.checkNotNull(uploadContentModule.provideNavigatorEditorModel(uploadContentModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
