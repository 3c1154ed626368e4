/*
 * Builds one shared graph and injects its PushPresenter into both MessagePushFragment and
 * MessageReplyFragment. The Builder takes a PushModule and an AppComponent, and build() refuses to
 * proceed without either. The constructor then wires AppComponent adapters, the model, the
 * module's Model and View, and the presenter, in that order. The first inject of either fragment
 * creates the presenter chain. Any later inject on the same component receives that same
 * presenter, so both fragments work with one model and one View.
 */
package com.ixsafen.dznews.di.component.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.user.PushModule;
import com.ixsafen.dznews.di.module.user.PushModule_ProvidePushModelFactory;
import com.ixsafen.dznews.di.module.user.PushModule_ProvidePushViewFactory;
import com.ixsafen.dznews.mvp.contract.user.PushContract;
import com.ixsafen.dznews.mvp.model.data.user.PushModel;
import com.ixsafen.dznews.mvp.model.data.user.PushModel_Factory;
import com.ixsafen.dznews.mvp.presenter.user.PushPresenter;
import com.ixsafen.dznews.mvp.presenter.user.PushPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.user.fragment.MessagePushFragment;
import com.ixsafen.dznews.mvp.ui.user.fragment.MessageReplyFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of PushComponent. Scoped bindings are cached per component instance, so every
 * target injected through one instance shares a single presenter, model and view.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPushComponent implements PushComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  // Gson source for PushModel_Factory, used only when the model is first created.
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // PushModel created at most once per component and handed to the module's Model binding.
  private Provider<PushModel> pushModelProvider;

  // The module's Model binding; the presenter factory takes it as its first argument.
  private Provider<PushContract.Model> providePushModelProvider;

  // A single View comes from the module, and both fragments' presenter is bound to it.
  private Provider<PushContract.View> providePushViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // Cached presenter. For example, injecting MessagePushFragment and then MessageReplyFragment
  // gives both fragments this one object.
  private Provider<PushPresenter> pushPresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerPushComponent(Builder builder) {
    // Provider wiring completes inside the constructor; no model, view or presenter exists until
    // the first inject.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters share builder.appComponent, which build() has checked is non-null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck stores the first model built and returns it on every later get().
    this.pushModelProvider =
        DoubleCheck.provider(PushModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePushModelProvider =
        DoubleCheck.provider(PushModule_ProvidePushModelFactory.create(builder.pushModule, pushModelProvider));
    this.providePushViewProvider =
        DoubleCheck.provider(PushModule_ProvidePushViewFactory.create(builder.pushModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.pushPresenterProvider =
        DoubleCheck.provider(PushPresenter_Factory.create(providePushModelProvider, providePushViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  // Every inject overload below sets the shared PushPresenter on its target.
  @Override
  public void inject(MessagePushFragment fragment) {
    injectMessagePushFragment(fragment);
  }

  @Override
  public void inject(MessageReplyFragment fragment) {
    injectMessageReplyFragment(fragment);
  }

  private MessagePushFragment injectMessagePushFragment(MessagePushFragment instance) {
    // Whichever fragment is injected first triggers construction; the other then receives the
    // stored presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, pushPresenterProvider.get());
    return instance;
  }

  private MessageReplyFragment injectMessageReplyFragment(MessageReplyFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, pushPresenterProvider.get());
    return instance;
  }

  // Separate build() calls give separate components, each with its own PushPresenter, so fragments
  // share a presenter only if they go through one component.
  public static final class Builder {
    private PushModule pushModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder pushModule(PushModule pushModule) {
      // A null module fails immediately with a NullPointerException rather than at build().
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public PushComponent build() {
      // pushModule is checked before appComponent, so with both unset the message names
      // PushModule.
      if (pushModule == null) {
        throw new IllegalStateException(PushModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPushComponent(this);
    }
  }

  // Exposes AppComponent.repositoryManager() to PushModel_Factory and throws NullPointerException
  // with the quoted message on a null result.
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
      // Each get() queries the AppComponent again; nothing is stored here.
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
