/*
 * Builds FindPwdContract.Model objects for Dagger by pulling a FindPwdModel from the held provider
 * and passing it through FindPwdModule.provideFindPwdModel, rejecting a null result.
 */
package com.ixsafen.dznews.di.module.login;

import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;
import com.ixsafen.dznews.mvp.model.data.login.FindPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPwdModule_ProvideFindPwdModelFactory implements Factory<FindPwdContract.Model> {
    private final FindPwdModule module;
    /**
     * Source of the model argument; it is asked again on every get() call, since this class keeps
     * no cached result.
     */
    private final Provider<FindPwdModel> modelProvider;

    public FindPwdModule_ProvideFindPwdModelFactory(FindPwdModule module, Provider<FindPwdModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public FindPwdContract.Model get() {
        // A null from the module method raises a NullPointerException carrying the message below
        // instead of letting null reach the consumer.
        return Preconditions.checkNotNull(
                module.provideFindPwdModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FindPwdModule_ProvideFindPwdModelFactory create(
            FindPwdModule module, Provider<FindPwdModel> modelProvider) {
        return new FindPwdModule_ProvideFindPwdModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link FindPwdModule#provideFindPwdModel(FindPwdModel)}.
     */
    public static FindPwdContract.Model proxyProvideFindPwdModel(
            FindPwdModule instance, FindPwdModel model) {
        // Same check as get(), but for a caller that already holds a FindPwdModel and needs no
        // provider.
        return Preconditions.checkNotNull(
                instance.provideFindPwdModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
