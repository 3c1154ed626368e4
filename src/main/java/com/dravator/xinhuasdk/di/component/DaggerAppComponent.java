package com.dravator.xinhuasdk.di.component;

import android.app.Application;

import com.dravator.xinhuasdk.base.delegate.AppDelegate;
import com.dravator.xinhuasdk.base.delegate.AppDelegate_MembersInjector;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.AppModule_ProvideApplicationFactory;
import com.dravator.xinhuasdk.di.module.AppModule_ProvideGsonFactory;
import com.dravator.xinhuasdk.di.module.AppModule_ProvideRepositoryManagerFactory;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.ClientModule_ProvideClientFactory;
import com.dravator.xinhuasdk.di.module.ClientModule_ProvideRetrofitFactory;
import com.dravator.xinhuasdk.di.module.ClientModule_ProvideRxErrorHandlerFactory;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule_ProvideBaseUrlFactory;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule_ProvideGsonConfigurationFactory;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule_ProvideInterceptorsFactory;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule_ProvideResponseErrorListenerFactory;
import com.dravator.xinhuasdk.integration.ActivityLifecycle;
import com.dravator.xinhuasdk.integration.ActivityLifecycle_Factory;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.AppManager_Factory;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.integration.RepositoryManager;
import com.dravator.xinhuasdk.integration.RepositoryManager_Factory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Implementation of AppComponent. Every binding is @Singleton, so each provider is
 * DoubleCheck-wrapped and builds its object once per component, on first use.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<List<Interceptor>> provideInterceptorsProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<HttpUrl> provideBaseUrlProvider;

  private Provider<AppModule.GsonConfiguration> provideGsonConfigurationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RepositoryManager> repositoryManagerProvider;

  private Provider<IRepositoryManager> provideRepositoryManagerProvider;

  private Provider<ResponseErrorListener> provideResponseErrorListenerProvider;

  private Provider<RxErrorHandler> provideRxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ActivityLifecycle> activityLifecycleProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each provider is assigned before the factories that take it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.provideInterceptorsProvider =
        DoubleCheck.provider(GlobalConfigModule_ProvideInterceptorsFactory.create(builder.globalConfigModule));
    this.provideClientProvider =
        DoubleCheck.provider(ClientModule_ProvideClientFactory.create(builder.clientModule, provideInterceptorsProvider));
    this.provideBaseUrlProvider =
        DoubleCheck.provider(GlobalConfigModule_ProvideBaseUrlFactory.create(builder.globalConfigModule));
    this.provideGsonConfigurationProvider =
        DoubleCheck.provider(GlobalConfigModule_ProvideGsonConfigurationFactory.create(builder.globalConfigModule));
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule, provideApplicationProvider, provideGsonConfigurationProvider));
    this.provideRetrofitProvider =
        DoubleCheck.provider(ClientModule_ProvideRetrofitFactory.create(builder.clientModule, provideClientProvider, provideBaseUrlProvider, provideGsonProvider));
    // RepositoryManager receives Retrofit lazily, so the HTTP stack is built on the first
    // obtainRetrofitService call.
    this.repositoryManagerProvider =
        DoubleCheck.provider(RepositoryManager_Factory.create(provideRetrofitProvider));
    this.provideRepositoryManagerProvider =
        DoubleCheck.provider(AppModule_ProvideRepositoryManagerFactory.create(builder.appModule, repositoryManagerProvider));
    this.provideResponseErrorListenerProvider =
        DoubleCheck.provider(GlobalConfigModule_ProvideResponseErrorListenerFactory.create(builder.globalConfigModule));
    this.provideRxErrorHandlerProvider =
        DoubleCheck.provider(ClientModule_ProvideRxErrorHandlerFactory.create(builder.clientModule, provideApplicationProvider, provideResponseErrorListenerProvider));
    this.appManagerProvider = DoubleCheck.provider(AppManager_Factory.create(provideApplicationProvider));
    this.activityLifecycleProvider =
        DoubleCheck.provider(ActivityLifecycle_Factory.create(appManagerProvider));
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public IRepositoryManager repositoryManager() {
    return provideRepositoryManagerProvider.get();
  }

  @Override
  public RxErrorHandler rxErrorHandler() {
    return provideRxErrorHandlerProvider.get();
  }

  @Override
  public AppManager appManager() {
    return appManagerProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public void inject(AppDelegate delegate) {
    injectAppDelegate(delegate);
  }

  private AppDelegate injectAppDelegate(AppDelegate instance) {
    AppDelegate_MembersInjector.injectMActivityLifecycle(instance, activityLifecycleProvider.get());
    return instance;
  }

  // The AppModule and the GlobalConfigModule carry state and must be set; ClientModule has none
  // and is created when not given.
  public static final class Builder {
    private AppModule appModule;

    private ClientModule clientModule;

    private GlobalConfigModule globalConfigModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder clientModule(ClientModule clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (clientModule == null) {
        this.clientModule = new ClientModule();
      }
      if (globalConfigModule == null) {
        throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
