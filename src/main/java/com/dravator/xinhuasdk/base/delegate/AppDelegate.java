/*
 * Builds the Dagger AppComponent for the Application and registers the injected activity lifecycle
 * callbacks. getAppComponent returns null before onCreate and after onTerminate, which unregisters
 * the callbacks and drops both references.
 */
package com.dravator.xinhuasdk.base.delegate;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.component.DaggerAppComponent;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.integration.ActivityLifecycle;
import com.dravator.xinhuasdk.integration.ConfigModule;

import javax.inject.Inject;

/**
 * Does the Application's work for HBaseApplication: builds the AppComponent and keeps the
 * activity stack through {@link ActivityLifecycle}.
 */
public class AppDelegate implements AppLifecycles {
    /**
     * Filled by mAppComponent.inject(this) in onCreate, and null before that and after
     * onTerminate.
     */
    @Inject
    ActivityLifecycle mActivityLifecycle;
    private final ConfigModule mConfigModule;
    private AppComponent mAppComponent;

    public AppDelegate(ConfigModule configModule) {
        this.mConfigModule = configModule;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Nothing is built before onCreate, when the Application is fully set up.
    }

    @Override
    public void onCreate(Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        // The app's ConfigModule writes its options into the builder before build(), so they reach
        // the GlobalConfigModule handed to the component.
        mConfigModule.applyOptions(application, builder);
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(application))
                .globalConfigModule(builder.build())
                .build();
        mAppComponent.inject(this);
        // Registered only after inject, since the field is null until then.
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);
    }

    @Override
    public void onTerminate(Application application) {
        // The check lets onTerminate run even when onCreate never filled the field.
        if (mActivityLifecycle != null) {
            application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        this.mActivityLifecycle = null;
        this.mAppComponent = null;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
