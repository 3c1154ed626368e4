/*
 * Supplies the view held by a DepUploadModule as the DepUploadContract.View binding, rechecking it
 * for null on every get() or proxy call.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepUploadModule_ProvideDepMyUploadViewFactory
    implements Factory<DepUploadContract.View> {
  private final DepUploadModule module;

  public DepUploadModule_ProvideDepMyUploadViewFactory(DepUploadModule module) {
    this.module = module;
  }

  @Override
  public DepUploadContract.View get() {
    // If the module received a null view, this throws NullPointerException with the message below
    // rather than returning null.
    return Preconditions.checkNotNull(
        module.provideDepMyUploadView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DepUploadModule_ProvideDepMyUploadViewFactory create(DepUploadModule module) {
    return new DepUploadModule_ProvideDepMyUploadViewFactory(module);
  }

  public static DepUploadContract.View proxyProvideDepMyUploadView(DepUploadModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDepMyUploadView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
