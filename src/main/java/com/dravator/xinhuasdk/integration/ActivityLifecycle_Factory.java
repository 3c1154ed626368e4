/*
 * Supplies ActivityLifecycle objects to the injection graph. Each get call builds a new instance,
 * so whether one instance is shared depends on the scoping around this factory.
 */
package com.dravator.xinhuasdk.integration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ActivityLifecycle; the singleton scope is kept by the AppComponent.
 */
public final class ActivityLifecycle_Factory implements Factory<ActivityLifecycle> {
  private final Provider<AppManager> appManagerProvider;

  public ActivityLifecycle_Factory(Provider<AppManager> appManagerProvider) {
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ActivityLifecycle get() {
    // The AppManager is fetched from the provider on every call; this factory does not hold one.
    return new ActivityLifecycle(appManagerProvider.get());
  }

  public static ActivityLifecycle_Factory create(Provider<AppManager> appManagerProvider) {
    return new ActivityLifecycle_Factory(appManagerProvider);
  }
}
