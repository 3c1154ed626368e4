/*
 * Exposes the view stored in a MySubscriptionModule as the MySubscriptionContract.View binding,
 * fetching it from the module and checking it for null on each get() or proxy call.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.MySubscriptionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MySubscriptionModule_ProvideMySubscriptionViewFactory
    implements Factory<MySubscriptionContract.View> {
  private final MySubscriptionModule module;

  public MySubscriptionModule_ProvideMySubscriptionViewFactory(MySubscriptionModule module) {
    this.module = module;
  }

  @Override
  public MySubscriptionContract.View get() {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideMySubscriptionView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MySubscriptionModule_ProvideMySubscriptionViewFactory create(
      MySubscriptionModule module) {
    return new MySubscriptionModule_ProvideMySubscriptionViewFactory(module);
  }

  public static MySubscriptionContract.View proxyProvideMySubscriptionView(
      MySubscriptionModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMySubscriptionView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
