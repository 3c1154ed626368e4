/*
 * Hands the find-password screen's view and model to Dagger: the view passed to the constructor,
 * and the injected FindPwdModel exposed as FindPwdContract.Model.
 */
package com.ixsafen.dznews.di.module.login;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;
import com.ixsafen.dznews.mvp.model.data.login.FindPwdModel;

import dagger.Module;
import dagger.Provides;

/**
 * 找回密码页面module
 *
 */

@Module
public class FindPwdModule {
    private FindPwdContract.View view;

    /**
     * 构建FindPwdModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FindPwdModule(FindPwdContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view unchecked, so a null view is rejected only later by the view
     * factory's null check.
     */
    @ActivityScope
    @Provides
    FindPwdContract.View provideFindPwdView() {
        return this.view;
    }


    /**
     * Binds the concrete FindPwdModel to the contract's Model type without wrapping it.
     */
    @ActivityScope
    @Provides
    FindPwdContract.Model provideFindPwdModel(FindPwdModel model) {
        return model;
    }


}
