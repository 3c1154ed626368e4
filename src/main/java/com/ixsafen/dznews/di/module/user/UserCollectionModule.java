/*
 * Supplies the user collection screen's View and Model for injection: the View passed to the
 * constructor is stored and returned as is, and the injected UserCollectionModel is handed back as
 * the contract Model.
 */
package com.ixsafen.dznews.di.module.user;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.user.UserCollectionContract;
import com.ixsafen.dznews.mvp.model.data.user.UserCollectionModel;

import dagger.Provides;

@dagger.Module
public class UserCollectionModule {
    private UserCollectionContract.View view;

    /**
     * 构建UserCollectionModule时,将View的实现类传进来,这样就可以提供View的实现类给 {@link dagger.internal.Factory}的create()函数
     */
    public UserCollectionModule(UserCollectionContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UserCollectionContract.View provideUserCollectionView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    UserCollectionContract.Model provideUserCollectionModel(UserCollectionModel model) {
        return model;
    }
}
