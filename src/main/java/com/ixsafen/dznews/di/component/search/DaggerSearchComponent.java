/*
 * Builds the dependency graph that supplies TabSearchFragment with a SearchPresenter. The Builder
 * collects a SearchModule and an AppComponent, build() rejects a missing one, and the
 * constructor's initialize() chains five uncached AppComponent adapters into cached model, view
 * and presenter providers. Nothing is constructed until inject() requests the presenter. The model
 * is then built from the repository manager, Gson and Application adapters and the view is taken
 * from the module. The presenter is made from those plus the error handler, Application and
 * AppManager, and set on the fragment through the fragment members injector.
 */
package com.ixsafen.dznews.di.component.search;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.search.SearchModule;
import com.ixsafen.dznews.di.module.search.SearchModule_ProvideSearchModelFactory;
import com.ixsafen.dznews.di.module.search.SearchModule_ProvideSearchViewFactory;
import com.ixsafen.dznews.mvp.contract.search.SearchContract;
import com.ixsafen.dznews.mvp.model.data.search.SearchModel;
import com.ixsafen.dznews.mvp.model.data.search.SearchModel_Factory;
import com.ixsafen.dznews.mvp.presenter.search.SearchPresenter;
import com.ixsafen.dznews.mvp.presenter.search.SearchPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSearchFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of SearchComponent. Scoped bindings are cached per component instance, so the
 * TabSearchFragment gets one presenter, model and view per build().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSearchComponent implements SearchComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  // Only the model factory reads this.
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Caching the concrete search model means it is built once per component and then wrapped by the
  // module's provide method.
  private Provider<SearchModel> searchModelProvider;

  // The presenter is handed this contract-typed model, not the concrete SearchModel.
  private Provider<SearchContract.Model> provideSearchModelProvider;

  // This depends solely on the module. The module's view method runs at most once per component
  // unless it throws.
  private Provider<SearchContract.View> provideSearchViewProvider;

  // Like appManagerProvider, this is read only by the presenter factory.
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // inject() draws the presenter from here. DoubleCheck ensures one instance even under concurrent
  // first calls.
  private Provider<SearchPresenter> searchPresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerSearchComponent(Builder builder) {
    // The builder is read only during this call, so later edits to it do not reach this component.
    initialize(builder);
  }

  // Both searchModule(...) and appComponent(...) must be given to the returned Builder before
  // build().
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // All five adapters hold the builder's AppComponent and defer their calls to it until get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model comes first because it consumes the three adapters just created.
    this.searchModelProvider =
        DoubleCheck.provider(SearchModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.searchModule is non-null here because build() has already checked it.
    this.provideSearchModelProvider =
        DoubleCheck.provider(SearchModule_ProvideSearchModelFactory.create(builder.searchModule, searchModelProvider));
    this.provideSearchViewProvider =
        DoubleCheck.provider(SearchModule_ProvideSearchViewFactory.create(builder.searchModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.searchPresenterProvider =
        DoubleCheck.provider(SearchPresenter_Factory.create(provideSearchModelProvider, provideSearchViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  // Injecting the same fragment again through this component sets the same cached presenter.
  @Override
  public void inject(TabSearchFragment fragment) {
    injectTabSearchFragment(fragment);
  }

  // The first get() builds the whole model, view and presenter chain.
  private TabSearchFragment injectTabSearchFragment(TabSearchFragment instance) {
    // A null from any AppComponent method during that chain throws out of inject, and the fragment
    // keeps no presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, searchPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * This stays null until the setter runs, and build() treats null as not set.
     */
    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument fails immediately with a NullPointerException. Calling the setter again
     * replaces the module.
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public SearchComponent build() {
      // SearchModule is checked before AppComponent, so with both missing the message names
      // SearchModule.
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }
  }

  // Bridges AppComponent.repositoryManager() for the model factory. A null result turns into a
  // NullPointerException with the message below.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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
