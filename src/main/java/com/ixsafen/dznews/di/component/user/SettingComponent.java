/*
 * Dagger component that injects the settings activity from SettingModule and the bindings
 * AppComponent exposes.
 */
package com.ixsafen.dznews.di.component.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.user.SettingModule;
import com.ixsafen.dznews.mvp.ui.user.activity.SettingActivity;

import dagger.Component;

@FragmentScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {

    void inject(SettingActivity activity);

}
