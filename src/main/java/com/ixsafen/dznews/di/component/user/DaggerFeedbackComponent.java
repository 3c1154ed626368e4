/*
 * Wires the dependencies a FeedbackActivity needs and injects its FeedbackPresenter. The Builder
 * takes a FeedbackModule and an AppComponent, and build() throws if either is absent. The
 * constructor then creates providers in order: AppComponent adapters, the model, the module's
 * Model and View, and finally the presenter. The first inject builds the presenter and everything
 * below it. Later requests reuse the cached objects for as long as this component lives.
 */
package com.ixsafen.dznews.di.component.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.user.FeedbackModule;
import com.ixsafen.dznews.di.module.user.FeedbackModule_ProvideFeedbackModelFactory;
import com.ixsafen.dznews.di.module.user.FeedbackModule_ProvideFeedbackViewFactory;
import com.ixsafen.dznews.mvp.contract.user.FeedbackContract;
import com.ixsafen.dznews.mvp.model.data.user.FeedbackModel;
import com.ixsafen.dznews.mvp.model.data.user.FeedbackModel_Factory;
import com.ixsafen.dznews.mvp.presenter.user.FeedbackPresenter;
import com.ixsafen.dznews.mvp.presenter.user.FeedbackPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.user.activity.FeedbackActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementation of FeedbackComponent. Scoped bindings are cached per component instance, so the
 * FeedbackActivity gets one presenter, model and view per build().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFeedbackComponent implements FeedbackComponent {
  // These adapters are not cached: each get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  // Provides the Gson passed into FeedbackModel_Factory with the repository manager and
  // Application.
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // FeedbackModel, built at most once here and then fed into the module's Model binding.
  private Provider<FeedbackModel> feedbackModelProvider;

  // Model binding from the module; the presenter factory takes it as its first argument.
  private Provider<FeedbackContract.Model> provideFeedbackModelProvider;

  // View binding that depends only on the module instance given to the Builder.
  private Provider<FeedbackContract.View> provideFeedbackViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // Single cached presenter; repeated injects through this component receive the same object.
  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  // Private so that instances come only from Builder.build().
  private DaggerFeedbackComponent(Builder builder) {
    // All providers are set up before build() returns, but none has produced a value yet.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider must be assigned before any factory that takes it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter holds the same builder.appComponent, which build() already ensured is non-null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Under DoubleCheck, the first get() runs the model constructor and stores the result for
    // every later call.
    this.feedbackModelProvider =
        DoubleCheck.provider(FeedbackModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideFeedbackModelProvider =
        DoubleCheck.provider(FeedbackModule_ProvideFeedbackModelFactory.create(builder.feedbackModule, feedbackModelProvider));
    this.provideFeedbackViewProvider =
        DoubleCheck.provider(FeedbackModule_ProvideFeedbackViewFactory.create(builder.feedbackModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it depends on the model, the view and three AppComponent adapters.
    this.feedbackPresenterProvider =
        DoubleCheck.provider(FeedbackPresenter_Factory.create(provideFeedbackModelProvider, provideFeedbackViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider));
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  // The first get() builds the whole model, view and presenter chain.
  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    // Injecting again through this component returns the stored presenter without rebuilding the
    // model or calling the AppComponent getters.
    HBaseActivity_MembersInjector.injectMPresenter(instance, feedbackPresenterProvider.get());
    return instance;
  }

  // Every build() gives a separate component, so presenters are never shared across components.
  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // Null is refused here with a NullPointerException, before build() is reached.
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing input.
     */
    public FeedbackComponent build() {
      // The module is tested first, so if both inputs are unset the message names FeedbackModule.
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }
  }

  // Feeds AppComponent.repositoryManager() to FeedbackModel_Factory; a null return throws
  // NullPointerException with the quoted message.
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
      // No caching here; each call goes back to the AppComponent.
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
