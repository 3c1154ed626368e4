/*
 * Gives AppDelegate its ActivityLifecycle: create wraps a Provider, injectMembers pulls an
 * instance from it, and the static injectMActivityLifecycle writes it to the field, a step that
 * can also be called directly with an instance already in hand.
 */
package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.integration.ActivityLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppDelegate_MembersInjector implements MembersInjector<AppDelegate> {
  private final Provider<ActivityLifecycle> mActivityLifecycleProvider;

  public AppDelegate_MembersInjector(Provider<ActivityLifecycle> mActivityLifecycleProvider) {
    this.mActivityLifecycleProvider = mActivityLifecycleProvider;
  }

  public static MembersInjector<AppDelegate> create(
      Provider<ActivityLifecycle> mActivityLifecycleProvider) {
    return new AppDelegate_MembersInjector(mActivityLifecycleProvider);
  }

  @Override
  public void injectMembers(AppDelegate instance) {
    // The provider is asked on each call, so injecting twice may install a different
    // ActivityLifecycle unless the provider returns a shared one.
    injectMActivityLifecycle(instance, mActivityLifecycleProvider.get());
  }

  public static void injectMActivityLifecycle(AppDelegate instance, ActivityLifecycle mActivityLifecycle) {
    // Plain field assignment with no null check, so a null from the provider is stored as is.
    instance.mActivityLifecycle = mActivityLifecycle;
  }
}
