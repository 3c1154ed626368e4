/*
 * Exposes the view kept by a DepQuizModule as the DepQuizContract.View binding, reading it from
 * the module on each call and failing on null.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepQuizModule_ProvideDepQuizViewFactory implements Factory<DepQuizContract.View> {
  private final DepQuizModule module;

  public DepQuizModule_ProvideDepQuizViewFactory(DepQuizModule module) {
    this.module = module;
  }

  @Override
  public DepQuizContract.View get() {
    // A module built with a null view makes this throw NullPointerException instead of passing
    // null on.
    return Preconditions.checkNotNull(
        module.provideDepQuizView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DepQuizModule_ProvideDepQuizViewFactory create(DepQuizModule module) {
    return new DepQuizModule_ProvideDepQuizViewFactory(module);
  }

  public static DepQuizContract.View proxyProvideDepQuizView(DepQuizModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDepQuizView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
