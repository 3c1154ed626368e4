/*
 * Dagger component under ActivityScope that fills the @Inject fields of HomeActivity and
 * Home2Activity from HomeModule bindings and the objects AppComponent exposes.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.di.module.main.HomeModule;
import com.ixsafen.dznews.mvp.ui.Home2Activity;
import com.ixsafen.dznews.mvp.ui.HomeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeActivity homeActivity);

    void inject(Home2Activity home2Activity);
}
