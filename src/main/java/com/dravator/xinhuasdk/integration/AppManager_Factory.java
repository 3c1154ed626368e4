/*
 * Supplies AppManager objects to the injection graph. Each get call builds a new instance around
 * the Application that the provider yields.
 */
package com.dravator.xinhuasdk.integration;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AppManager; the singleton scope is kept by the AppComponent.
 */
public final class AppManager_Factory implements Factory<AppManager> {
  private final Provider<Application> applicationProvider;

  public AppManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppManager get() {
    // The Application is fetched on every call; this factory does not keep it.
    return new AppManager(applicationProvider.get());
  }

  public static AppManager_Factory create(Provider<Application> applicationProvider) {
    return new AppManager_Factory(applicationProvider);
  }
}
