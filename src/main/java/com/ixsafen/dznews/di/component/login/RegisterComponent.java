/*
 * Declares an ActivityScope component that takes shared objects from AppComponent and bindings
 * from RegisterModule, and fills a RegisterActivity's fields through inject.
 */
package com.ixsafen.dznews.di.component.login;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.di.module.login.RegisterModule;
import com.ixsafen.dznews.mvp.ui.login.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
