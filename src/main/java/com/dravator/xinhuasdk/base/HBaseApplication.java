package com.dravator.xinhuasdk.base;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.base.delegate.AppDelegate;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.ConfigModule;

/**
 * Base Application of the framework: hands its lifecycle to {@link AppDelegate}, which builds the
 * AppComponent from the app's {@link ConfigModule}.
 */
public abstract class HBaseApplication extends Application implements App {
    private static HBaseApplication sInstance;
    private AppDelegate mAppDelegate;

    public static HBaseApplication getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
        mAppDelegate = new AppDelegate(getConfigModule());
        mAppDelegate.attachBaseContext(base);
    }

    /**
     * The AppComponent exists from here on, so subclasses call super first.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mAppDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mAppDelegate.onTerminate(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppDelegate.getAppComponent();
    }

    /**
     * The app's settings for the framework (base URL, interceptors, Gson, error listener).
     */
    protected abstract ConfigModule getConfigModule();
}
