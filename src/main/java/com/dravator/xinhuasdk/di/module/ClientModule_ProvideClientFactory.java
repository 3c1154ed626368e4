package com.dravator.xinhuasdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttp client with the interceptors the app configured.
 */
public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ClientModule module;

  private final Provider<List<Interceptor>> interceptorsProvider;

  public ClientModule_ProvideClientFactory(
      ClientModule module, Provider<List<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideClient(interceptorsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientModule_ProvideClientFactory create(
      ClientModule module, Provider<List<Interceptor>> interceptorsProvider) {
    return new ClientModule_ProvideClientFactory(module, interceptorsProvider);
  }

  public static OkHttpClient proxyProvideClient(
      ClientModule instance, List<Interceptor> interceptors) {
    return Preconditions.checkNotNull(
        instance.provideClient(interceptors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
