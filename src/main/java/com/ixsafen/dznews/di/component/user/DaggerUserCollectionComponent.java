/*
 * Builds the dependency graph for the user collection screen and hands its presenter to a
 * UserCollectionActivity. A Builder takes a UserCollectionModule and an AppComponent. The
 * constructor's initialize() turns five AppComponent methods into adapter providers, then layers
 * the model, the contract Model, the View and the presenter on top, each wrapped in DoubleCheck.
 * inject() reads the presenter provider once and passes the result to
 * HBaseActivity_MembersInjector. The AppComponent is shared with other screens, but everything
 * DoubleCheck wraps belongs to this component instance alone.
 */
package com.ixsafen.dznews.di.component.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.user.UserCollectionModule;
import com.ixsafen.dznews.di.module.user.UserCollectionModule_ProvideUserCollectionModelFactory;
import com.ixsafen.dznews.di.module.user.UserCollectionModule_ProvideUserCollectionViewFactory;
import com.ixsafen.dznews.mvp.contract.user.UserCollectionContract;
import com.ixsafen.dznews.mvp.model.data.user.UserCollectionModel;
import com.ixsafen.dznews.mvp.model.data.user.UserCollectionModel_Factory;
import com.ixsafen.dznews.mvp.presenter.user.UserCollectionPresenter;
import com.ixsafen.dznews.mvp.presenter.user.UserCollectionPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.user.activity.UserCollectionActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of UserCollectionComponent. Scoped bindings are cached per component instance,
 * so the UserCollectionActivity gets one presenter, model and view per build().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserCollectionComponent implements UserCollectionComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  // Passed only to the UserCollectionModel factory.
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Caches the concrete UserCollectionModel; the module binding below is fed from this single
  // instance.
  private Provider<UserCollectionModel> userCollectionModelProvider;

  // The Model type the presenter receives; cached separately from the concrete model above.
  private Provider<UserCollectionContract.Model> provideUserCollectionModelProvider;

  // Comes from the module only, so it does not depend on any AppComponent adapter.
  private Provider<UserCollectionContract.View> provideUserCollectionViewProvider;

  // Needed only when the presenter is first built.
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // Top of the graph and the only provider that inject reads directly.
  private Provider<UserCollectionPresenter> userCollectionPresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerUserCollectionComponent(Builder builder) {
    // All providers are assigned here, before the constructor returns, so the component is never
    // seen half-initialised.
    initialize(builder);
  }

  // Returns an empty builder; both inputs are required before build() succeeds.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter stores the builder's AppComponent, so all five lookups go to the same
    // component.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The factory is not run here; DoubleCheck defers it to the first get() and keeps the result.
    this.userCollectionModelProvider =
        DoubleCheck.provider(UserCollectionModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideUserCollectionModelProvider =
        DoubleCheck.provider(UserCollectionModule_ProvideUserCollectionModelFactory.create(builder.userCollectionModule, userCollectionModelProvider));
    // The view is cached too, so the presenter and any later consumer see the same view object.
    this.provideUserCollectionViewProvider =
        DoubleCheck.provider(UserCollectionModule_ProvideUserCollectionViewFactory.create(builder.userCollectionModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.userCollectionPresenterProvider =
        DoubleCheck.provider(UserCollectionPresenter_Factory.create(provideUserCollectionModelProvider, provideUserCollectionViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  // Injecting several activities through one component gives them all the same cached presenter.
  @Override
  public void inject(UserCollectionActivity activity) {
    injectUserCollectionActivity(activity);
  }

  // The first get() builds the whole model, view and presenter chain.
  private UserCollectionActivity injectUserCollectionActivity(UserCollectionActivity instance) {
    // Any missing AppComponent value makes this get() throw a NullPointerException, and the
    // activity's presenter is then left unset.
    HBaseActivity_MembersInjector.injectMPresenter(instance, userCollectionPresenterProvider.get());
    return instance;
  }

  // The two setters can be called in any order; each throws a NullPointerException on a null
  // argument.
  public static final class Builder {
    private UserCollectionModule userCollectionModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userCollectionModule(UserCollectionModule userCollectionModule) {
      // A second call replaces the stored module; only the value present at build() is used.
      this.userCollectionModule = Preconditions.checkNotNull(userCollectionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public UserCollectionComponent build() {
      // The module check comes first, so if both inputs are missing the error names
      // UserCollectionModule.
      if (userCollectionModule == null) {
        throw new IllegalStateException(UserCollectionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // A fresh component, and therefore a fresh cached presenter, is made on each build() call.
      return new DaggerUserCollectionComponent(this);
    }
  }

  // Bridges AppComponent.repositoryManager() for the UserCollectionModel factory.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null result into a NullPointerException with this message, so no null reaches the
      // model.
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
      // Not cached; each get() calls AppComponent.gson() again.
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
      // Like the other adapters, it fails fast on null instead of passing null to the presenter.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
