/*
 * Declares the application-wide Dagger graph. AppModule and GlobalConfigModule supply the
 * bindings, the five accessors hand the shared objects to dependent components, and inject fills
 * an AppDelegate.
 */
package com.dravator.xinhuasdk.di.component;

import android.app.Application;

import com.dravator.xinhuasdk.base.delegate.AppDelegate;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Component;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Objects that live as long as the application; every screen's component depends on it.
 */
@Singleton
@Component(modules = {AppModule.class, GlobalConfigModule.class})
public interface AppComponent {
    Application application();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    AppManager appManager();

    Gson gson();

    // Sets the delegate's ActivityLifecycle field from this component's single instance.
    void inject(AppDelegate delegate);
}
