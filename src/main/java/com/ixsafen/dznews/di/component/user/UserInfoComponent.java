/*
 * Dagger component that injects three "my" tab fragment variants and four user profile activities:
 * the info, name, phone and password screens. All draw on UserInfoModule and AppComponent.
 */
package com.ixsafen.dznews.di.component.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.di.module.user.UserInfoModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNmMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSdMyFragment;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyPhoneActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyPwdActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyUserNameActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.UserInfoActivity;

import dagger.Component;

/**
 * Each target built from its own component instance gets its own copy of the ActivityScope
 * bindings. They are shared only when one instance injects several targets.
 */
@ActivityScope
@Component(modules = UserInfoModule.class, dependencies = AppComponent.class)
public interface UserInfoComponent {

    /**
     * Overloads are picked by static type, so each tab variant needs its own method.
     */
    void inject(TabMyFragment fragment);
    void inject(TabNmMyFragment fragment);
    void inject(TabSdMyFragment fragment);
    void inject(UserInfoActivity activity);
    void inject(ModifyUserNameActivity activity);
    void inject(ModifyPhoneActivity activity);
    void inject(ModifyPwdActivity activity);

}
