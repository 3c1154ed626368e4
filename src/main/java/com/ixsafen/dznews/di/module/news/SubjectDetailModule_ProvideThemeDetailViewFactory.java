/*
 * Hands Dagger the SubjectDetailContract.View that a SubjectDetailModule holds, through an
 * instance get() or the static proxy method. Both paths call provideThemeDetailView on the module
 * and reject a null result.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.SubjectDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectDetailModule_ProvideThemeDetailViewFactory implements Factory<SubjectDetailContract.View> {
  private final SubjectDetailModule module;

  public SubjectDetailModule_ProvideThemeDetailViewFactory(SubjectDetailModule module) {
    this.module = module;
  }

  @Override
  public SubjectDetailContract.View get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so a missing view fails at injection time instead of at first use.
    return Preconditions.checkNotNull(module.provideThemeDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubjectDetailModule_ProvideThemeDetailViewFactory create(SubjectDetailModule module) {
    return new SubjectDetailModule_ProvideThemeDetailViewFactory(module);
  }

  public static SubjectDetailContract.View proxyProvideThemeDetailView(SubjectDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideThemeDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
