/*
 * Resolves UploadContentContract.View by calling the stored module's provideNavigatorEditorView on
 * each get(). The static proxy method performs the same call on a module passed in, with the same
 * rejection of null.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadContentModule_ProvideNavigatorEditorViewFactory implements Factory<UploadContentContract.View> {
    private final UploadContentModule module;

    public UploadContentModule_ProvideNavigatorEditorViewFactory(UploadContentModule uploadContentModule) {
        this.module = uploadContentModule;
    }

    @Override
    public UploadContentContract.View get() {
        // The module returns the view it was built with, so a null constructor argument surfaces
        // here as a NullPointerException with the message below.
        return Preconditions.checkNotNull(this.module.provideNavigatorEditorView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UploadContentModule_ProvideNavigatorEditorViewFactory create(UploadContentModule uploadContentModule) {
        return new UploadContentModule_ProvideNavigatorEditorViewFactory(uploadContentModule);
    }

    public static UploadContentContract.View proxyProvideNavigatorEditorView(UploadContentModule uploadContentModule) {
        return Preconditions.checkNotNull(uploadContentModule.provideNavigatorEditorView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
