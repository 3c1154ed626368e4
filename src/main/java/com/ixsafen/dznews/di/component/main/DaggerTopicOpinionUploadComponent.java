/*
 * Assembles the object graph for TopicOpinionUploadFragment and sets its presenter. Builder takes
 * a TopicOpinionUploadModule and the app-wide AppComponent, build() throws if either is unset, and
 * initialize() wires nine providers so each exists before a factory uses it. Five adapters ask
 * AppComponent for a value on every get(). The model, the contract-typed model, the view and the
 * presenter sit behind DoubleCheck and are made once per component. Construction waits for the
 * first inject().
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.main.TopicOpinionUploadModule;
import com.ixsafen.dznews.di.module.main.TopicOpinionUploadModule_ProvideTopicOpinionUploadModelFactory;
import com.ixsafen.dznews.di.module.main.TopicOpinionUploadModule_ProvideTopicOpinionUploadViewFactory;
import com.ixsafen.dznews.mvp.contract.main.TopicOpinionUploadContract;
import com.ixsafen.dznews.mvp.model.data.main.TopicOpinionUploadModel;
import com.ixsafen.dznews.mvp.model.data.main.TopicOpinionUploadModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.TopicOpinionUploadPresenter;
import com.ixsafen.dznews.mvp.presenter.main.TopicOpinionUploadPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.fragment.TopicOpinionUploadFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of TopicOpinionUploadComponent. Scoped bindings are cached per component
 * instance, so the TopicOpinionUploadFragment gets one presenter, model and view per build().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTopicOpinionUploadComponent implements TopicOpinionUploadComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  // Read only by the model factory.
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Cached concrete model that only the module's model factory reads; the presenter receives it as
  // TopicOpinionUploadContract.Model.
  private Provider<TopicOpinionUploadModel> topicOpinionUploadModelProvider;

  // Caching here means the module's model method runs at most once per component.
  private Provider<TopicOpinionUploadContract.Model> provideTopicOpinionUploadModelProvider;

  // Comes from the module alone and is cached, so repeated injections through this component share
  // one view.
  private Provider<TopicOpinionUploadContract.View> provideTopicOpinionUploadViewProvider;

  // Only the presenter factory reads this adapter and the AppManager adapter.
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // Calling inject() twice on one component, for example for two fragment instances, hands both
  // the same cached presenter.
  private Provider<TopicOpinionUploadPresenter> topicOpinionUploadPresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerTopicOpinionUploadComponent(Builder builder) {
    // Only wiring runs here; a null from an AppComponent accessor shows up at the first inject(),
    // when get() is first called.
    initialize(builder);
  }

  // Each call returns a new, empty Builder.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters hold just the AppComponent reference and query it later inside get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model factory gets the three adapters themselves, so the repository manager, Gson and
    // Application are fetched only when the model is first built.
    this.topicOpinionUploadModelProvider =
        DoubleCheck.provider(TopicOpinionUploadModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Reads the model provider set one statement earlier; swapping the two would pass a null
    // provider to the factory.
    this.provideTopicOpinionUploadModelProvider =
        DoubleCheck.provider(TopicOpinionUploadModule_ProvideTopicOpinionUploadModelFactory.create(builder.topicOpinionUploadModule, topicOpinionUploadModelProvider));
    // Needs only the module.
    this.provideTopicOpinionUploadViewProvider =
        DoubleCheck.provider(TopicOpinionUploadModule_ProvideTopicOpinionUploadViewFactory.create(builder.topicOpinionUploadModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.topicOpinionUploadPresenterProvider =
        DoubleCheck.provider(TopicOpinionUploadPresenter_Factory.create(provideTopicOpinionUploadModelProvider, provideTopicOpinionUploadViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  @Override
  public void inject(TopicOpinionUploadFragment fragment) {
    // The fragment returned by the helper is discarded.
    injectTopicOpinionUploadFragment(fragment);
  }

  // The first get() builds the whole model, view and presenter chain.
  private TopicOpinionUploadFragment injectTopicOpinionUploadFragment(
      TopicOpinionUploadFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, topicOpinionUploadPresenterProvider.get());
    return instance;
  }

  // Setters throw NullPointerException on null right away and replace any earlier value.
  public static final class Builder {
    private TopicOpinionUploadModule topicOpinionUploadModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder topicOpinionUploadModule(TopicOpinionUploadModule topicOpinionUploadModule) {
      this.topicOpinionUploadModule = Preconditions.checkNotNull(topicOpinionUploadModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public TopicOpinionUploadComponent build() {
      // The module is tested first, so with both inputs missing the exception names
      // TopicOpinionUploadModule.
      if (topicOpinionUploadModule == null) {
        throw new IllegalStateException(TopicOpinionUploadModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize() copies the builder's values into the providers, so later setter calls cannot
      // change this component, and a second build() gives an independent one with fresh caches.
      return new DaggerTopicOpinionUploadComponent(this);
    }
  }

  // Bridges AppComponent.repositoryManager() into the model factory; a null return becomes a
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
