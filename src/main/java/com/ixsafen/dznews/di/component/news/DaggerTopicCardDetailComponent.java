/*
 * Builds the dependency graph that gives TopicCardDetailActivity, TopicOpinionDetailFragment and
 * TopicOpinionListFragment their TopicCardDetailPresenter. The Builder collects a
 * TopicCardDetailModule and an AppComponent, build() checks that both are present, and the
 * constructor runs initialize(), which wires five AppComponent adapters into cached model, view
 * and presenter providers. Nothing in the graph is created until an inject call asks for the
 * presenter. That first get() builds the model from the repository manager, Gson and Application
 * adapters and takes the view from the module. It then hands both, with the error handler,
 * Application and AppManager, to the presenter factory.
 */
package com.ixsafen.dznews.di.component.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.news.TopicCardDetailModule;
import com.ixsafen.dznews.di.module.news.TopicCardDetailModule_ProvideTopicCardDetailModelFactory;
import com.ixsafen.dznews.di.module.news.TopicCardDetailModule_ProvideTopicCardDetailViewFactory;
import com.ixsafen.dznews.mvp.contract.news.TopicCardDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.TopicCardDetailModel;
import com.ixsafen.dznews.mvp.model.data.news.TopicCardDetailModel_Factory;
import com.ixsafen.dznews.mvp.presenter.news.TopicCardDetailPresenter;
import com.ixsafen.dznews.mvp.presenter.news.TopicCardDetailPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.news.activity.TopicCardDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.fragment.TopicOpinionDetailFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.TopicOpinionListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of TopicCardDetailComponent. Scoped bindings are cached per component instance,
 * so every target injected through one instance shares a single presenter, model and view.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTopicCardDetailComponent implements TopicCardDetailComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  // Only the model factory reads this; the presenter never receives Gson.
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Caching the concrete model means it is built once per component, even though only
  // provideTopicCardDetailModelProvider reads it.
  private Provider<TopicCardDetailModel> topicCardDetailModelProvider;

  // This is what the presenter actually receives: the module's provide method applied to the
  // cached concrete model. The presenter therefore depends on the contract type, not on
  // TopicCardDetailModel.
  private Provider<TopicCardDetailContract.Model> provideTopicCardDetailModelProvider;

  // This depends only on the module, not on AppComponent. DoubleCheck means the module's view
  // method runs at most once per component, unless it throws.
  private Provider<TopicCardDetailContract.View> provideTopicCardDetailViewProvider;

  // Like appManagerProvider below, this is read only by the presenter factory.
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // This is the single source of the presenter for all three inject methods. DoubleCheck's locking
  // means concurrent first calls still end with one instance.
  private Provider<TopicCardDetailPresenter> topicCardDetailPresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerTopicCardDetailComponent(Builder builder) {
    // The builder's fields are read only here, so setting new values on the same Builder
    // afterwards does not change this component.
    initialize(builder);
  }

  // Callers must call both topicCardDetailModule(...) and appComponent(...) on the returned
  // Builder before build().
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // All five adapters wrap the same AppComponent taken from the builder, and none of them calls
    // it until its get() runs.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model comes first because its three inputs are the adapters just assigned. DoubleCheck
    // turns the plain factory into a once-per-component provider.
    this.topicCardDetailModelProvider =
        DoubleCheck.provider(TopicCardDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.topicCardDetailModule is non-null here because build() has already checked it.
    this.provideTopicCardDetailModelProvider =
        DoubleCheck.provider(TopicCardDetailModule_ProvideTopicCardDetailModelFactory.create(builder.topicCardDetailModule, topicCardDetailModelProvider));
    // The view factory gets the module and nothing else.
    this.provideTopicCardDetailViewProvider =
        DoubleCheck.provider(TopicCardDetailModule_ProvideTopicCardDetailViewFactory.create(builder.topicCardDetailModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.topicCardDetailPresenterProvider =
        DoubleCheck.provider(TopicCardDetailPresenter_Factory.create(provideTopicCardDetailModelProvider, provideTopicCardDetailViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  // Every inject overload below sets the shared TopicCardDetailPresenter on its target.
  @Override
  public void inject(TopicCardDetailActivity activity) {
    injectTopicCardDetailActivity(activity);
  }

  @Override
  public void inject(TopicOpinionDetailFragment fragment) {
    injectTopicOpinionDetailFragment(fragment);
  }

  @Override
  public void inject(TopicOpinionListFragment fragment) {
    injectTopicOpinionListFragment(fragment);
  }

  private TopicCardDetailActivity injectTopicCardDetailActivity(TopicCardDetailActivity instance) {
    // get() builds the model and view on first use. If any AppComponent method returns null along
    // the way, the adapter's NullPointerException propagates out of inject and no presenter is
    // set.
    HBaseActivity_MembersInjector.injectMPresenter(instance, topicCardDetailPresenterProvider.get());
    return instance;
  }

  private TopicOpinionDetailFragment injectTopicOpinionDetailFragment(
      TopicOpinionDetailFragment instance) {
    // Fragments go through the fragment members injector, but they receive the same cached
    // presenter as the activity.
    HBaseFragment_MembersInjector.injectMPresenter(instance, topicCardDetailPresenterProvider.get());
    return instance;
  }

  private TopicOpinionListFragment injectTopicOpinionListFragment(
      TopicOpinionListFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, topicCardDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * This stays null until the matching setter runs, and build() treats null as missing.
     */
    private TopicCardDetailModule topicCardDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument fails immediately with a NullPointerException from checkNotNull. Calling the
     * setter again replaces the earlier module.
     */
    public Builder topicCardDetailModule(TopicCardDetailModule topicCardDetailModule) {
      this.topicCardDetailModule = Preconditions.checkNotNull(topicCardDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public TopicCardDetailComponent build() {
      // The module is checked first, so when both inputs are missing the message names
      // TopicCardDetailModule, not AppComponent.
      if (topicCardDetailModule == null) {
        throw new IllegalStateException(TopicCardDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopicCardDetailComponent(this);
    }
  }

  // Bridges AppComponent.repositoryManager() for the model factory. Like the other four adapters,
  // a null result becomes a NullPointerException with the message below instead of flowing into
  // the graph.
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
