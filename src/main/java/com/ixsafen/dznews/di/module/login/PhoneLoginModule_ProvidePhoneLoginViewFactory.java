/*
 * Exposes PhoneLoginModule.providePhoneLoginView as a Dagger Factory: every get() asks the module
 * again for its stored view and throws NullPointerException if that view is null.
 */
package com.ixsafen.dznews.di.module.login;

import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneLoginModule_ProvidePhoneLoginViewFactory implements Factory<PhoneLoginContract.View> {
    private final PhoneLoginModule module;

    public PhoneLoginModule_ProvidePhoneLoginViewFactory(PhoneLoginModule module) {
        this.module = module;
    }

    @Override
    public PhoneLoginContract.View get() {
        // No caching happens here, so repeated calls return whatever the module currently holds.
        return Preconditions.checkNotNull(
                module.providePhoneLoginView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PhoneLoginModule_ProvidePhoneLoginViewFactory create(PhoneLoginModule module) {
        return new PhoneLoginModule_ProvidePhoneLoginViewFactory(module);
    }

    /**
     * Proxies {@link PhoneLoginModule#providePhoneLoginView()}.
     */
    public static PhoneLoginContract.View proxyProvidePhoneLoginView(PhoneLoginModule instance) {
        // Static form for callers holding only the module; it applies the same null check as
        // get().
        return Preconditions.checkNotNull(
                instance.providePhoneLoginView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
