/*
 * Assembles the object graph behind four tab fragments and puts one presenter into each of them.
 * Builder gathers a TabInfoFlowModule and the app-wide AppComponent, build() rejects a missing
 * one, and initialize() wires nine providers in dependency order. Five adapters forward to
 * AppComponent on every get(). The concrete model, the contract model, the view and the presenter
 * sit behind DoubleCheck and are created once, on first use. Nothing is instantiated until an
 * inject call asks for the presenter, which pulls the model and view in with it.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.main.TabInfoFlowModule;
import com.ixsafen.dznews.di.module.main.TabInfoFlowModule_ProvideTabInfoFlowModelFactory;
import com.ixsafen.dznews.di.module.main.TabInfoFlowModule_ProvideTabInfoFlowViewFactory;
import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;
import com.ixsafen.dznews.mvp.model.data.main.TabInfoFlowModel;
import com.ixsafen.dznews.mvp.model.data.main.TabInfoFlowModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.TabInfoFlowPresenter;
import com.ixsafen.dznews.mvp.presenter.main.TabInfoFlowPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowAFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowBFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowCFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowDFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of TabInfoFlowComponent. Scoped bindings are cached per component instance, so
 * every target injected through one instance shares a single presenter, model and view.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTabInfoFlowComponent implements TabInfoFlowComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  // Read only by the model factory.
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Cached concrete model that only the module's model factory reads, so the presenter sees it
  // only through TabInfoFlowContract.Model.
  private Provider<TabInfoFlowModel> tabInfoFlowModelProvider;

  // Because this wrapper caches too, the module's model method runs at most once per component,
  // however many fragments are injected.
  private Provider<TabInfoFlowContract.Model> provideTabInfoFlowModelProvider;

  // Built from the module alone, so the presenter gets whatever view the TabInfoFlowModule hands
  // back, cached after the first call.
  private Provider<TabInfoFlowContract.View> provideTabInfoFlowViewProvider;

  // Used only by the presenter factory, as is the next field.
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // Presenter cache shared by all four inject helpers.
  private Provider<TabInfoFlowPresenter> tabInfoFlowPresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerTabInfoFlowComponent(Builder builder) {
    // Only wiring happens here and no get() is called, so a null from an AppComponent accessor
    // surfaces at the first injection, not at build().
    initialize(builder);
  }

  // Returns a new Builder on each call, and both setters must run before build() or it throws.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters keep only the AppComponent reference and ask it for values later, inside get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The factory receives the three adapters rather than their values, so those values are read
    // only when the model is first created.
    this.tabInfoFlowModelProvider =
        DoubleCheck.provider(TabInfoFlowModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Needs the cached model provider from the previous statement; if the two were swapped, the
    // factory would capture a null field.
    this.provideTabInfoFlowModelProvider =
        DoubleCheck.provider(TabInfoFlowModule_ProvideTabInfoFlowModelFactory.create(builder.tabInfoFlowModule, tabInfoFlowModelProvider));
    // The view depends only on the module, so its place among these statements is free as long as
    // it comes before the presenter.
    this.provideTabInfoFlowViewProvider =
        DoubleCheck.provider(TabInfoFlowModule_ProvideTabInfoFlowViewFactory.create(builder.tabInfoFlowModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.tabInfoFlowPresenterProvider =
        DoubleCheck.provider(TabInfoFlowPresenter_Factory.create(provideTabInfoFlowModelProvider, provideTabInfoFlowViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  // Every inject overload below sets the shared TabInfoFlowPresenter on its target.
  @Override
  public void inject(TabInfoFlowAFragment fragment) {
    injectTabInfoFlowAFragment(fragment);
  }

  @Override
  public void inject(TabInfoFlowBFragment fragment) {
    injectTabInfoFlowBFragment(fragment);
  }

  @Override
  public void inject(TabInfoFlowCFragment fragment) {
    injectTabInfoFlowCFragment(fragment);
  }

  @Override
  public void inject(TabInfoFlowDFragment fragment) {
    injectTabInfoFlowDFragment(fragment);
  }

  private TabInfoFlowAFragment injectTabInfoFlowAFragment(TabInfoFlowAFragment instance) {
    // Whichever fragment is injected first triggers construction: injecting the A fragment and
    // then the C fragment on one component gives both the very same presenter object.
    HBaseFragment_MembersInjector.injectMPresenter(instance, tabInfoFlowPresenterProvider.get());
    return instance;
  }

  private TabInfoFlowBFragment injectTabInfoFlowBFragment(TabInfoFlowBFragment instance) {
    // Reuses the presenter cached by any earlier injection.
    HBaseFragment_MembersInjector.injectMPresenter(instance, tabInfoFlowPresenterProvider.get());
    return instance;
  }

  private TabInfoFlowCFragment injectTabInfoFlowCFragment(TabInfoFlowCFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, tabInfoFlowPresenterProvider.get());
    return instance;
  }

  private TabInfoFlowDFragment injectTabInfoFlowDFragment(TabInfoFlowDFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, tabInfoFlowPresenterProvider.get());
    return instance;
  }

  // Holds the two required inputs until build(); a setter given null throws NullPointerException
  // at once, and a repeated call overwrites the earlier value.
  public static final class Builder {
    private TabInfoFlowModule tabInfoFlowModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder tabInfoFlowModule(TabInfoFlowModule tabInfoFlowModule) {
      this.tabInfoFlowModule = Preconditions.checkNotNull(tabInfoFlowModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public TabInfoFlowComponent build() {
      // The module is checked first, so when both inputs are missing only the module is named in
      // the exception.
      if (tabInfoFlowModule == null) {
        throw new IllegalStateException(TabInfoFlowModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize() copies what it needs from the builder, so later setter calls on this Builder
      // do not reach the new component, and another build() makes an independent component with
      // fresh caches.
      return new DaggerTabInfoFlowComponent(this);
    }
  }

  // Bridges AppComponent.repositoryManager() for the model factory; a null return becomes a
  // NullPointerException carrying the message below.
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
