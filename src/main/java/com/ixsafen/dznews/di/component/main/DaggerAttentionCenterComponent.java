package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.main.AttentionCenterModule;
import com.ixsafen.dznews.di.module.main.AttentionCenterModule_ProvideAttentionCenterModelFactory;
import com.ixsafen.dznews.di.module.main.AttentionCenterModule_ProvideAttentionCenterViewFactory;
import com.ixsafen.dznews.mvp.contract.main.AttentionCenterContract;
import com.ixsafen.dznews.mvp.model.data.main.AttentionCenterModel;
import com.ixsafen.dznews.mvp.model.data.main.AttentionCenterModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.AttentionCenterPresenter;
import com.ixsafen.dznews.mvp.presenter.main.AttentionCenterPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.fragment.AttentionCenterFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of AttentionCenterComponent. Scoped bindings are cached per component instance,
 * so the AttentionCenterFragment gets one presenter, model and view per build().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAttentionCenterComponent implements AttentionCenterComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  // Read only by the model factory.
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Caches the concrete AttentionCenterModel; the contract-typed provider below reads this one
  // rather than creating another.
  private Provider<AttentionCenterModel> attentionCenterModelProvider;

  // AttentionCenterModule adapts the cached model to the contract Model type; DoubleCheck caches
  // that result as well.
  private Provider<AttentionCenterContract.Model> provideAttentionCenterModelProvider;

  // Built by AttentionCenterModule with no input from the AppComponent.
  private Provider<AttentionCenterContract.View> provideAttentionCenterViewProvider;

  // Only the presenter factory reads this adapter and the app manager adapter.
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // Holds the presenter handed to the fragment; repeated get() calls return one object.
  private Provider<AttentionCenterPresenter> attentionCenterPresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerAttentionCenterComponent(Builder builder) {
    // Every provider field is assigned here, before the caller can reach inject().
    initialize(builder);
  }

  // Typical use:
  // builder().appComponent(app).attentionCenterModule(module).build().inject(fragment).
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // All adapters wrap the same builder.appComponent, non-null because build() checked it.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.attentionCenterModelProvider =
        DoubleCheck.provider(AttentionCenterModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Passes the Builder's module, which build() has guaranteed is present.
    this.provideAttentionCenterModelProvider =
        DoubleCheck.provider(AttentionCenterModule_ProvideAttentionCenterModelFactory.create(builder.attentionCenterModule, attentionCenterModelProvider));
    this.provideAttentionCenterViewProvider =
        DoubleCheck.provider(AttentionCenterModule_ProvideAttentionCenterViewFactory.create(builder.attentionCenterModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.attentionCenterPresenterProvider =
        DoubleCheck.provider(AttentionCenterPresenter_Factory.create(provideAttentionCenterModelProvider, provideAttentionCenterViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  @Override
  public void inject(AttentionCenterFragment fragment) {
    // The helper's return value is ignored; only its side effect on the fragment matters.
    injectAttentionCenterFragment(fragment);
  }

  // The first get() builds the whole model, view and presenter chain.
  private AttentionCenterFragment injectAttentionCenterFragment(AttentionCenterFragment instance) {
    // HBaseFragment_MembersInjector stores the presenter on the fragment; a null from an
    // AppComponent adapter can surface here as NullPointerException.
    HBaseFragment_MembersInjector.injectMPresenter(instance, attentionCenterPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Null until its setter runs; build() rejects it if still null.
     */
    private AttentionCenterModule attentionCenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder attentionCenterModule(AttentionCenterModule attentionCenterModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null module, so a null never
      // reaches build().
      this.attentionCenterModule = Preconditions.checkNotNull(attentionCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public AttentionCenterComponent build() {
      // The module check comes first, so with both inputs missing the message names
      // AttentionCenterModule.
      if (attentionCenterModule == null) {
        throw new IllegalStateException(AttentionCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize() reads the two Builder fields directly from this instance.
      return new DaggerAttentionCenterComponent(this);
    }
  }

  // Bridges AppComponent.repositoryManager() for the model factory.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    /**
     * Each adapter holds the same AppComponent reference.
     */
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null return becomes a NullPointerException with this message when a factory asks for the
      // value, not when the component is built.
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
