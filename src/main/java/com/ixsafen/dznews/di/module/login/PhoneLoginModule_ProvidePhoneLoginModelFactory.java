/*
 * Produces PhoneLoginContract.Model for Dagger by taking a PhoneLoginModel from the provider,
 * handing it to PhoneLoginModule.providePhoneLoginModel and null-checking the result.
 */
package com.ixsafen.dznews.di.module.login;

import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;
import com.ixsafen.dznews.mvp.model.data.login.PhoneLoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneLoginModule_ProvidePhoneLoginModelFactory implements Factory<PhoneLoginContract.Model> {
    private final PhoneLoginModule module;
    /**
     * Supplies the model argument; whether it yields a fresh or shared PhoneLoginModel is decided
     * by that provider, not by this class.
     */
    private final Provider<PhoneLoginModel> modelProvider;

    public PhoneLoginModule_ProvidePhoneLoginModelFactory(PhoneLoginModule module, Provider<PhoneLoginModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PhoneLoginContract.Model get() {
        // The provider is asked first, then the module method, then Preconditions.checkNotNull
        // throws NullPointerException with this message if the method returned null.
        return Preconditions.checkNotNull(
                module.providePhoneLoginModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PhoneLoginModule_ProvidePhoneLoginModelFactory create(
            PhoneLoginModule module, Provider<PhoneLoginModel> modelProvider) {
        return new PhoneLoginModule_ProvidePhoneLoginModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link PhoneLoginModule#providePhoneLoginModel(PhoneLoginModel)}.
     */
    public static PhoneLoginContract.Model proxyProvidePhoneLoginModel(
            PhoneLoginModule instance, PhoneLoginModel model) {
        // Used where the PhoneLoginModel is already built, so no provider is involved; the null
        // rule is the same as in get().
        return Preconditions.checkNotNull(
                instance.providePhoneLoginModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
