/*
 * Serves RegisterContract.View to Dagger by calling RegisterModule.provideRegisterView on the held
 * module for each get() and throwing if the value is null.
 */
package com.ixsafen.dznews.di.module.login;

import com.ixsafen.dznews.mvp.contract.login.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterViewFactory implements Factory<RegisterContract.View> {
    private final RegisterModule module;

    public RegisterModule_ProvideRegisterViewFactory(RegisterModule module) {
        this.module = module;
    }

    @Override
    public RegisterContract.View get() {
        // A null view fails here with a NullPointerException rather than being handed on.
        return Preconditions.checkNotNull(
                module.provideRegisterView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RegisterModule_ProvideRegisterViewFactory create(RegisterModule module) {
        return new RegisterModule_ProvideRegisterViewFactory(module);
    }

    /**
     * Proxies {@link RegisterModule#provideRegisterView()}.
     */
    public static RegisterContract.View proxyProvideRegisterView(RegisterModule instance) {
        // Static counterpart of get() for callers that have the module but no factory.
        return Preconditions.checkNotNull(
                instance.provideRegisterView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
