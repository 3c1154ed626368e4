/*
 * Supplies HomeActivity and Home2Activity with a HomePresenter through Dagger. A Builder takes a
 * HomeModule and an AppComponent, and build() passes them to initialize(), which wires each
 * provider after the ones it needs. Five adapters forward lookups to the AppComponent. The model,
 * view and presenter are wrapped in DoubleCheck, so one component builds each of them once. Both
 * inject overloads read the same presenter provider and store its result on their target activity.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.main.HomeModule;
import com.ixsafen.dznews.di.module.main.HomeModule_ProvideHomeModelFactory;
import com.ixsafen.dznews.di.module.main.HomeModule_ProvideHomeViewFactory;
import com.ixsafen.dznews.mvp.contract.main.HomeContract;
import com.ixsafen.dznews.mvp.model.data.main.HomeModel;
import com.ixsafen.dznews.mvp.model.data.main.HomeModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.HomePresenter;
import com.ixsafen.dznews.mvp.presenter.main.HomePresenter_Factory;
import com.ixsafen.dznews.mvp.ui.Home2Activity;
import com.ixsafen.dznews.mvp.ui.HomeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of HomeComponent. Scoped bindings are cached per component instance, so every
 * target injected through one instance shares a single presenter, model and view.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHomeComponent implements HomeComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Cached concrete home model, built from the repository manager, Gson and Application adapters.
  private Provider<HomeModel> homeModelProvider;

  // Cached contract model from the module's provide method, which receives the single cached
  // HomeModel.
  private Provider<HomeContract.Model> provideHomeModelProvider;

  // Cached view, supplied by the module alone.
  private Provider<HomeContract.View> provideHomeViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // Cached presenter read by both inject overloads; its factory reaches every other provider.
  private Provider<HomePresenter> homePresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  // Chain homeModule(...) and appComponent(...) on the returned Builder, then call build(); a
  // fresh Builder holds neither.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters only keep the AppComponent reference; each lookup waits until get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck runs the factory on the first get() and returns the same object after that.
    this.homeModelProvider =
        DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideHomeModelProvider =
        DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(builder.homeModule, homeModelProvider));
    this.provideHomeViewProvider =
        DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));
    // Only the presenter factory takes these two, so they are created right before it.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.homePresenterProvider =
        DoubleCheck.provider(HomePresenter_Factory.create(provideHomeModelProvider, provideHomeViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  // Every inject overload below sets the shared HomePresenter on its target.
  @Override
  public void inject(HomeActivity activity) {
    // The helper returns the activity, but this method discards it.
    injectHomeActivity(activity);
  }

  @Override
  public void inject(Home2Activity activity) {
    injectHome2Activity(activity);
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // If Home2Activity was injected first through this component, the presenter made then is
    // reused here.
    HBaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  private Home2Activity injectHome2Activity(Home2Activity instance) {
    // Uses the same provider as injectHomeActivity, so the first of the two inject calls builds
    // the model, view and presenter chain.
    HBaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Null until homeModule(...) is called; build() refuses to proceed while it is null.
     */
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument is rejected at once with a NullPointerException.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public HomeComponent build() {
      // The module is checked first, so when both are missing the message names HomeModule.
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() creates a new component with separate caches, so two builds produce two
      // presenters.
      return new DaggerHomeComponent(this);
    }
  }

  // Bridges AppComponent.repositoryManager() for the model factory.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent throws a NullPointerException with this message rather than
      // reaching a factory.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Bridges AppComponent.gson() into this graph.
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Looked up anew on every get(); only downstream DoubleCheck providers keep results.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Bridges AppComponent.application(); it is shared by the model and the presenter factories.
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Bridges AppComponent.rxErrorHandler() for the presenter.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Bridges AppComponent.appManager() for the presenter.
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
