/*
 * Exposes the SubjectMoreListContract.View held by a SubjectMoreListModule as a Dagger Factory.
 * Both get() and the static proxy read provideThemeMoreListView from a module and throw instead of
 * returning null.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.SubjectMoreListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectMoreListModule_ProvideThemeMoreListViewFactory implements Factory<SubjectMoreListContract.View> {
  private final SubjectMoreListModule module;

  public SubjectMoreListModule_ProvideThemeMoreListViewFactory(SubjectMoreListModule module) {
    this.module = module;
  }

  @Override
  public SubjectMoreListContract.View get() {
    // Returns whatever view the module was constructed with, so a module built with a null view
    // fails here with this message.
    return Preconditions.checkNotNull(module.provideThemeMoreListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubjectMoreListModule_ProvideThemeMoreListViewFactory create(
      SubjectMoreListModule module) {
    return new SubjectMoreListModule_ProvideThemeMoreListViewFactory(module);
  }

  public static SubjectMoreListContract.View proxyProvideThemeMoreListView(
      SubjectMoreListModule instance) {
    return Preconditions.checkNotNull(instance.provideThemeMoreListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
