/*
 * Hands out the view stored in a LearnModule as the LearnContract.View binding, checking it for
 * null on each get() or proxy call.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.LearnContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnModule_ProvideLearnViewFactory implements Factory<LearnContract.View> {
  private final LearnModule module;

  public LearnModule_ProvideLearnViewFactory(LearnModule module) {
    this.module = module;
  }

  @Override
  public LearnContract.View get() {
    // A LearnModule constructed with a null view causes a NullPointerException here with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideLearnView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LearnModule_ProvideLearnViewFactory create(LearnModule module) {
    return new LearnModule_ProvideLearnViewFactory(module);
  }

  public static LearnContract.View proxyProvideLearnView(LearnModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLearnView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
