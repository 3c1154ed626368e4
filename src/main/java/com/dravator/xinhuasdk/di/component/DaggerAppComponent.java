/*
 * Wires the application graph: builder() collects the two modules, build() checks that both are
 * present, and initialize() chains the factories. Application feeds Gson, Gson feeds Retrofit, and
 * Retrofit feeds the repository manager; Application also feeds the error handler and AppManager,
 * and AppManager feeds ActivityLifecycle. initialize() creates only factories and wrappers, and
 * each object is made when an accessor or inject first asks for it. The component holds no other
 * state, so two built components share nothing.
 */
package com.dravator.xinhuasdk.di.component;

import android.app.Application;

import com.dravator.xinhuasdk.base.delegate.AppDelegate;
import com.dravator.xinhuasdk.base.delegate.AppDelegate_MembersInjector;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.AppModule_ProvideApplicationFactory;
import com.dravator.xinhuasdk.di.module.AppModule_ProvideRepositoryManagerFactory;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule_ProvideGsonFactory;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule_ProvideRetrofitFactory;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule_ProvideRxErrorHandlerFactory;
import com.dravator.xinhuasdk.integration.ActivityLifecycle;
import com.dravator.xinhuasdk.integration.ActivityLifecycle_Factory;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.AppManager_Factory;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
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

  private Provider<Gson> provideGsonProvider;

  // No accessor returns this provider; only the repository manager's Lazy reaches it.
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<IRepositoryManager> provideRepositoryManagerProvider;

  private Provider<RxErrorHandler> provideRxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  // Used only by injectAppDelegate, and it holds the same AppManager that appManager() returns.
  private Provider<ActivityLifecycle> activityLifecycleProvider;

  // Private, so a component exists only through Builder.build(), after both modules have been
  // checked.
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
    this.provideGsonProvider =
        DoubleCheck.provider(GlobalConfigModule_ProvideGsonFactory.create(builder.globalConfigModule, provideApplicationProvider));
    this.provideRetrofitProvider =
        DoubleCheck.provider(GlobalConfigModule_ProvideRetrofitFactory.create(builder.globalConfigModule, provideGsonProvider));
    // The repository manager receives Retrofit lazily, so the HTTP stack is built on the first
    // obtainRetrofitService call.
    this.provideRepositoryManagerProvider =
        DoubleCheck.provider(AppModule_ProvideRepositoryManagerFactory.create(builder.appModule, provideRetrofitProvider));
    // Shares the Application provider with Gson, so the error handler and Gson see the same
    // Application.
    this.provideRxErrorHandlerProvider =
        DoubleCheck.provider(GlobalConfigModule_ProvideRxErrorHandlerFactory.create(builder.globalConfigModule, provideApplicationProvider));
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
    // ActivityLifecycle is a singleton here, so every injected delegate gets the same instance
    // and, through it, the same AppManager.
    AppDelegate_MembersInjector.injectMActivityLifecycle(instance, activityLifecycleProvider.get());
    return instance;
  }

  // Both modules carry state and must be set.
  public static final class Builder {
    private AppModule appModule;

    private GlobalConfigModule globalConfigModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws at once, so the failure points at this setter rather than at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    public AppComponent build() {
      // A setter that was never called leaves its field null, and build() rejects it before any
      // factory is created.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (globalConfigModule == null) {
        throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
      }
      // Each call makes a new component with its own singletons, so two builds would hold two
      // Retrofits and two Gsons.
      return new DaggerAppComponent(this);
    }
  }
}
