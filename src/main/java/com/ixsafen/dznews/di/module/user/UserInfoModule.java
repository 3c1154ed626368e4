package com.ixsafen.dznews.di.module.user;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.data.user.UserInfoModel;

import dagger.Provides;

/**
 * Shared by the "my" tabs and the user info screens. Both bindings use ActivityScope, as does
 * UserInfoComponent.
 */
@dagger.Module
public class UserInfoModule {
    private UserInfoContract.View view;

    /**
     * Takes the View implementation, so that it can be handed to the
     * {@link dagger.internal.Factory} create() functions.
     */
    public UserInfoModule(UserInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserInfoContract.View provideUserInfoView() {
        return this.view;
    }

    /**
     * UserInfoModel serves as the contract Model within one activity scope.
     */
    @ActivityScope
    @Provides
    UserInfoContract.Model provideUserInfoModel(UserInfoModel model) {
        return model;
    }
}
