/*
 * Dagger interface for the welcome screen, pairing SplashModule with AppComponent at
 * ActivityScope. It injects WelcomeActivity.
 */
package com.ixsafen.dznews.di.component.splash;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.di.module.splash.SplashModule;
import com.ixsafen.dznews.mvp.ui.welcome.activity.WelcomeActivity;

import dagger.Component;

/**
 * Unlike most of these components it uses ActivityScope.
 */
@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(WelcomeActivity activity);
}
