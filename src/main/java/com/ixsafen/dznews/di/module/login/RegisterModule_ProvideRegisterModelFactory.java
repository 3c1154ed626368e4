/*
 * Turns RegisterModule.provideRegisterModel into a Dagger Factory for RegisterContract.Model,
 * feeding it a RegisterModel taken from the provider and refusing a null result.
 */
package com.ixsafen.dznews.di.module.login;

import com.ixsafen.dznews.mvp.contract.login.RegisterContract;
import com.ixsafen.dznews.mvp.model.data.login.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterModelFactory implements Factory<RegisterContract.Model> {
    private final RegisterModule module;
    /**
     * Consulted once per get() call; this class stores no result between calls.
     */
    private final Provider<RegisterModel> modelProvider;

    public RegisterModule_ProvideRegisterModelFactory(RegisterModule module, Provider<RegisterModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public RegisterContract.Model get() {
        // If provideRegisterModel returns null, checkNotNull throws NullPointerException with the
        // message below; otherwise the same reference is returned.
        return Preconditions.checkNotNull(
                module.provideRegisterModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RegisterModule_ProvideRegisterModelFactory create(
            RegisterModule module, Provider<RegisterModel> modelProvider) {
        return new RegisterModule_ProvideRegisterModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link RegisterModule#provideRegisterModel(RegisterModel)}.
     */
    public static RegisterContract.Model proxyProvideRegisterModel(
            RegisterModule instance, RegisterModel model) {
        // Skips the provider: the caller passes a RegisterModel already in hand, and the result is
        // null-checked as in get().
        return Preconditions.checkNotNull(
                instance.provideRegisterModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
