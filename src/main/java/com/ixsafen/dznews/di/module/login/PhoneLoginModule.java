/*
 * Supplies the phone-login screen to Dagger: the view given at construction and the injected
 * PhoneLoginModel, both marked @ActivityScope and exposed through PhoneLoginContract types.
 */
package com.ixsafen.dznews.di.module.login;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;
import com.ixsafen.dznews.mvp.model.data.login.PhoneLoginModel;

import dagger.Module;
import dagger.Provides;

/**
 * 手机号登录页面module
 *
 */

@Module
public class PhoneLoginModule {
    private PhoneLoginContract.View view;

    /**
     * 构建PhoneLoginModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PhoneLoginModule(PhoneLoginContract.View view) {
        this.view = view;
    }

    /**
     * Returns whatever view the constructor stored; a null view is not caught here but in the view
     * factory's null check.
     */
    @ActivityScope
    @Provides
    PhoneLoginContract.View providePhoneLoginView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PhoneLoginContract.Model providePhoneLoginModel(PhoneLoginModel model) {
        return model;
    }


}
