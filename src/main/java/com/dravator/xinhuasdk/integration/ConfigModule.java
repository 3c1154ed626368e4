package com.dravator.xinhuasdk.integration;

import android.content.Context;

import com.dravator.xinhuasdk.di.module.GlobalConfigModule;

/**
 * The app's configuration of the framework: base URL, interceptors, Gson and the error listener
 * are put into the builder before the AppComponent is built.
 */
public interface ConfigModule {

    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
