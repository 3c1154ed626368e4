package com.ixsafen.dznews.di.module.login;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.login.RegisterContract;
import com.ixsafen.dznews.mvp.model.data.login.RegisterModel;

import dagger.Module;
import dagger.Provides;

/**
 * Module of the register screen: supplies its View and binds RegisterModel as the contract Model.
 */
@Module
public class RegisterModule {
    /**
     * Kept for the module's whole lifetime; a null view only fails later, in the view factory.
     */
    private RegisterContract.View view;

    /**
     * Takes the View implementation, so that it can be handed to the presenter.
     *
     * @param view
     */
    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterContract.View provideRegisterView() {
        return this.view;
    }


    /**
     * Binds the contract interface to RegisterModel, one instance per activity-scoped component.
     */
    @ActivityScope
    @Provides
    RegisterContract.Model provideRegisterModel(RegisterModel model) {
        return model;
    }


}
