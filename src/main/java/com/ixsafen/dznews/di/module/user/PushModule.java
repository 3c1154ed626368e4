/*
 * Supplies the push settings View and Model for injection: the View given to the constructor is
 * stored and returned as is, and the injected PushModel is handed back as the contract Model.
 */
package com.ixsafen.dznews.di.module.user;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.user.PushContract;
import com.ixsafen.dznews.mvp.model.data.user.PushModel;

import dagger.Provides;

@dagger.Module
public class PushModule {
    private PushContract.View view;

    /**
     * 构建PushModule时,将View的实现类传进来,这样就可以提供View的实现类给 {@link dagger.internal.Factory}的create()函数
     */
    public PushModule(PushContract.View view) {
        this.view = view;
    }

    /**
     * Uses ActivityScope, where the other modules here use FragmentScope, so these bindings belong
     * to an activity-scoped component.
     */
    @ActivityScope
    @Provides
    PushContract.View providePushView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PushContract.Model providePushModel(PushModel model) {
        return model;
    }
}
