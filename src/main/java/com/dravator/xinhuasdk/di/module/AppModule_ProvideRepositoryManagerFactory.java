package com.dravator.xinhuasdk.di.module;

import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.integration.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds RepositoryManager as the IRepositoryManager the models receive.
 */
public final class AppModule_ProvideRepositoryManagerFactory
    implements Factory<IRepositoryManager> {
  private final AppModule module;

  private final Provider<RepositoryManager> repositoryManagerProvider;

  public AppModule_ProvideRepositoryManagerFactory(
      AppModule module, Provider<RepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public IRepositoryManager get() {
    return Preconditions.checkNotNull(
        module.provideRepositoryManager(repositoryManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRepositoryManagerFactory create(
      AppModule module, Provider<RepositoryManager> repositoryManagerProvider) {
    return new AppModule_ProvideRepositoryManagerFactory(module, repositoryManagerProvider);
  }

  public static IRepositoryManager proxyProvideRepositoryManager(
      AppModule instance, RepositoryManager repositoryManager) {
    return Preconditions.checkNotNull(
        instance.provideRepositoryManager(repositoryManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
