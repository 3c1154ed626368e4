/*
 * Creates a NewsDetailPresenter and injects it into NewsDetailActivity and NewsDetailFragment.
 * Builder requires a NewsDetailModule and an AppComponent; build() checks both and initialize()
 * wires adapters over the AppComponent into the model factory, the module's model and view
 * bindings, and the presenter factory. Each wrapped link is built on first demand and kept, so the
 * activity and the fragment injected through one instance receive the same presenter.
 */
package com.ixsafen.dznews.di.component.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.news.NewsDetailModule;
import com.ixsafen.dznews.di.module.news.NewsDetailModule_ProvideNewsDetailModelFactory;
import com.ixsafen.dznews.di.module.news.NewsDetailModule_ProvideNewsDetailViewFactory;
import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.NewsDetailModel;
import com.ixsafen.dznews.mvp.model.data.news.NewsDetailModel_Factory;
import com.ixsafen.dznews.mvp.presenter.news.NewsDetailPresenter;
import com.ixsafen.dznews.mvp.presenter.news.NewsDetailPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.fragment.NewsDetailFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of NewsDetailComponent. Scoped bindings are cached per component instance, so
 * every target injected through one instance shares a single presenter, model and view.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNewsDetailComponent implements NewsDetailComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  // Reaches only the model factory.
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Concrete NewsDetailModel, stored after the first request so the contract binding always wraps
  // the same object.
  private Provider<NewsDetailModel> newsDetailModelProvider;

  // The module converts the cached concrete model into the contract Model for the presenter.
  private Provider<NewsDetailContract.Model> provideNewsDetailModelProvider;

  // Supplied by the module alone and held once created.
  private Provider<NewsDetailContract.View> provideNewsDetailViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // Source for both inject helpers; its first get() drives creation of every cached object above.
  private Provider<NewsDetailPresenter> newsDetailPresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerNewsDetailComponent(Builder builder) {
    initialize(builder);
  }

  // Returns an empty Builder; build() fails until both inputs are set.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapters only keep the AppComponent reference and query it when a factory requests a value.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Wrapping in DoubleCheck means the factory runs on the first get() only, under a lock.
    this.newsDetailModelProvider =
        DoubleCheck.provider(NewsDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Receives the module instance from the Builder plus the cached model provider, so the module
    // method runs once per component.
    this.provideNewsDetailModelProvider =
        DoubleCheck.provider(NewsDetailModule_ProvideNewsDetailModelFactory.create(builder.newsDetailModule, newsDetailModelProvider));
    // Needs nothing but the module, so it does not depend on the model providers above.
    this.provideNewsDetailViewProvider =
        DoubleCheck.provider(NewsDetailModule_ProvideNewsDetailViewFactory.create(builder.newsDetailModule));
    // Used by the presenter factory alone and must be assigned before it.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.newsDetailPresenterProvider =
        DoubleCheck.provider(NewsDetailPresenter_Factory.create(provideNewsDetailModelProvider, provideNewsDetailViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  // Every inject overload below sets the shared NewsDetailPresenter on its target.
  @Override
  public void inject(NewsDetailActivity activity) {
    injectNewsDetailActivity(activity);
  }

  @Override
  public void inject(NewsDetailFragment fragment) {
    injectNewsDetailFragment(fragment);
  }

  // Example: injecting the activity builds the model from the repository manager, Gson and
  // Application, then the view and presenter; injecting NewsDetailFragment later reuses that
  // presenter without new AppComponent calls.
  private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, newsDetailPresenterProvider.get());
    return instance;
  }

  // Uses the fragment injector rather than the activity one, with the same cached presenter.
  private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, newsDetailPresenterProvider.get());
    return instance;
  }

  // Keeps the two inputs until build(); setters chain and a second call overwrites the first
  // value.
  public static final class Builder {
    private NewsDetailModule newsDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException immediately, so build() only ever sees a set
     * module or an unset field.
     */
    public Builder newsDetailModule(NewsDetailModule newsDetailModule) {
      this.newsDetailModule = Preconditions.checkNotNull(newsDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public NewsDetailComponent build() {
      // The module is checked first; with both unset, only NewsDetailModule appears in the
      // message.
      if (newsDetailModule == null) {
        throw new IllegalStateException(NewsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call yields an independent component whose caches start empty.
      return new DaggerNewsDetailComponent(this);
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
      // A null from the AppComponent becomes a NullPointerException with this message, before any
      // model is built.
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
