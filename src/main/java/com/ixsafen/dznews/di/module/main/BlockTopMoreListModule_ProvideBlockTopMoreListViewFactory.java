/*
 * Supplies the BlockTopMoreListContract.View held by a BlockTopMoreListModule as an injectable
 * binding, asking the module again on each get() call and refusing a null result. The instance
 * path (create, then get) and the static proxy path run the same module call and the same null
 * check.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockTopMoreListModule_ProvideBlockTopMoreListViewFactory implements Factory<BlockTopMoreListContract.View> {
  private final BlockTopMoreListModule module;

  public BlockTopMoreListModule_ProvideBlockTopMoreListViewFactory(BlockTopMoreListModule module) {
    this.module = module;
  }

  @Override
  public BlockTopMoreListContract.View get() {
    // A null from the module ends here as a NullPointerException carrying the message below, so
    // callers of get() never see null.
    return Preconditions.checkNotNull(
        module.provideBlockTopMoreListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlockTopMoreListModule_ProvideBlockTopMoreListViewFactory create(BlockTopMoreListModule module) {
    return new BlockTopMoreListModule_ProvideBlockTopMoreListViewFactory(module);
  }

  public static BlockTopMoreListContract.View proxyProvideBlockTopMoreListView(BlockTopMoreListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBlockTopMoreListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
