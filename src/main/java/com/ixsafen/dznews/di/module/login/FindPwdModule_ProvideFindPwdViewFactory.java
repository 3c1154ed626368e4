/*
 * Wraps FindPwdModule.provideFindPwdView as a Dagger Factory, so each get() reads the view stored
 * in the module and throws if it is null.
 */
package com.ixsafen.dznews.di.module.login;

import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPwdModule_ProvideFindPwdViewFactory implements Factory<FindPwdContract.View> {
    /**
     * The module holding the view; the same module instance answers every get() call.
     */
    private final FindPwdModule module;

    public FindPwdModule_ProvideFindPwdViewFactory(FindPwdModule module) {
        this.module = module;
    }

    @Override
    public FindPwdContract.View get() {
        return Preconditions.checkNotNull(
                module.provideFindPwdView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FindPwdModule_ProvideFindPwdViewFactory create(FindPwdModule module) {
        return new FindPwdModule_ProvideFindPwdViewFactory(module);
    }

    /**
     * Proxies {@link FindPwdModule#provideFindPwdView()}.
     */
    public static FindPwdContract.View proxyProvideFindPwdView(FindPwdModule instance) {
        // Static route to the same null-checked view, taking the module directly rather than a
        // factory instance.
        return Preconditions.checkNotNull(
                instance.provideFindPwdView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
