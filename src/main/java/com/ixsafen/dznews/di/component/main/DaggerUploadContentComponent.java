/*
 * Builds the object graph that yields one UploadContentPresenter and hands it to seven fragment
 * and activity types. Builder collects an UploadContentModule and an AppComponent, build()
 * validates both, and initialize() wires providers in dependency order. AppComponent adapters feed
 * the model factory, the module turns that model into the contract Model and supplies the contract
 * View, and the presenter factory joins them with three more adapters. Wiring creates no objects;
 * the first presenter get() pulls the whole chain, and DoubleCheck keeps each result for the life
 * of this component instance.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.di.module.main.UploadContentModule_ProvideNavigatorEditorModelFactory;
import com.ixsafen.dznews.di.module.main.UploadContentModule_ProvideNavigatorEditorViewFactory;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.data.main.UploadContentModel;
import com.ixsafen.dznews.mvp.model.data.main.UploadContentModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.activity.EditorDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.PokeDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.fragment.UploadGenericFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorBurstFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorEditorFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorPokeFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabShootFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of UploadContentComponent. Scoped bindings are cached per component instance,
 * so every target injected through one instance shares a single presenter, model and view.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUploadContentComponent implements UploadContentComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  // Used only by the model factory, together with repositoryManagerProvider and
  // applicationProvider.
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Cached concrete model. The module factory receives this provider, not the model itself, so the
  // model is built only when the contract Model is first requested.
  private Provider<UploadContentModel> uploadContentModelProvider;

  // Contract-typed model handed to the presenter factory; DoubleCheck makes the module's provide
  // method run at most once per component.
  private Provider<UploadContentContract.Model> provideNavigatorEditorModelProvider;

  // View binding drawn from the module alone, with no graph inputs; cached like the model.
  private Provider<UploadContentContract.View> provideNavigatorEditorViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // Every inject helper reads from this provider, so the first injection creates the model, view
  // and presenter and later injections reuse them.
  private Provider<UploadContentPresenter> uploadContentPresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerUploadContentComponent(Builder builder) {
    initialize(builder);
  }

  // Callers must supply both the module and the AppComponent before build() succeeds.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // All five adapters wrap the same builder.appComponent, which build() has already checked to
    // be non-null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck.provider wraps the factory so that the first get() runs it under a lock and
    // every later get() returns the stored object.
    this.uploadContentModelProvider =
        DoubleCheck.provider(UploadContentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module instance set on the Builder is passed in, so that object's provide method is the
    // one that runs for this component.
    this.provideNavigatorEditorModelProvider =
        DoubleCheck.provider(UploadContentModule_ProvideNavigatorEditorModelFactory.create(builder.uploadContentModule, uploadContentModelProvider));
    this.provideNavigatorEditorViewProvider =
        DoubleCheck.provider(UploadContentModule_ProvideNavigatorEditorViewFactory.create(builder.uploadContentModule));
    // Used only by the presenter factory, so these two only need to exist before that factory is
    // created.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.uploadContentPresenterProvider =
        DoubleCheck.provider(UploadContentPresenter_Factory.create(provideNavigatorEditorModelProvider, provideNavigatorEditorViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  // Every inject overload below sets the shared UploadContentPresenter on its target.
  @Override
  public void inject(UploadGenericFragment fragment) {
    injectUploadGenericFragment(fragment);
  }

  @Override
  public void inject(TabShootFragment fragment) {
    injectTabShootFragment(fragment);
  }

  @Override
  public void inject(NavigatorBurstFragment fragment) {
    injectNavigatorBurstFragment(fragment);
  }

  @Override
  public void inject(NavigatorEditorFragment fragment) {
    injectNavigatorEditorFragment(fragment);
  }

  @Override
  public void inject(EditorDetailActivity activity) {
    injectEditorDetailActivity(activity);
  }

  @Override
  public void inject(NavigatorPokeFragment fragment) {
    injectNavigatorPokeFragment(fragment);
  }

  @Override
  public void inject(PokeDetailActivity activity) {
    injectPokeDetailActivity(activity);
  }

  // Example: the first call runs the presenter factory, which pulls the contract Model (building
  // UploadContentModel from the repository manager, Gson and Application), the View, the
  // RxErrorHandler, the Application and the AppManager. A second call, say for TabShootFragment,
  // returns the same presenter without asking the AppComponent again.
  private UploadGenericFragment injectUploadGenericFragment(UploadGenericFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
    return instance;
  }

  private TabShootFragment injectTabShootFragment(TabShootFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
    return instance;
  }

  private NavigatorBurstFragment injectNavigatorBurstFragment(NavigatorBurstFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
    return instance;
  }

  private NavigatorEditorFragment injectNavigatorEditorFragment(NavigatorEditorFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
    return instance;
  }

  // Activities go through HBaseActivity_MembersInjector instead of the fragment injector, but they
  // receive the same cached presenter instance.
  private EditorDetailActivity injectEditorDetailActivity(EditorDetailActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
    return instance;
  }

  private NavigatorPokeFragment injectNavigatorPokeFragment(NavigatorPokeFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
    return instance;
  }

  private PokeDetailActivity injectPokeDetailActivity(PokeDetailActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
    return instance;
  }

  // Collects the two required inputs. Each setter returns this for chaining and may be called
  // again to replace an earlier value before build().
  public static final class Builder {
    private UploadContentModule uploadContentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a field here
     * is null only if its setter was never called.
     */
    public Builder uploadContentModule(UploadContentModule uploadContentModule) {
      this.uploadContentModule = Preconditions.checkNotNull(uploadContentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public UploadContentComponent build() {
      // The module is checked first, so when neither input was set the exception names only
      // UploadContentModule.
      if (uploadContentModule == null) {
        throw new IllegalStateException(UploadContentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() makes a separate component with its own caches. Two components built from one
      // Builder share the module and AppComponent objects but not the presenter.
      return new DaggerUploadContentComponent(this);
    }
  }

  // Bridges AppComponent.repositoryManager(); only the model factory uses it.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent fails here with a NullPointerException carrying this message,
      // instead of reaching the model.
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
